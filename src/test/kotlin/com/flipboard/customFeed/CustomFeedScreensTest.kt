/*
 * Drives the custom feed create and tune screens inside ComposeBridgeActivity, then checks the
 * boards the server ends up holding. createsACustomFeed builds sources and filters through the UI,
 * and tunesAnExistingBoard edits board b-tech. The other tests set CustomFeedViewModel state
 * directly or use board b-old, which cannot be saved. Board fields are compared through the
 * toString of JSON elements, so strings keep their quotes.
 */
package com.flipboard.customFeed

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.flipboard.composeMigration.ComposeBridgeActivity
import com.flipboard.await
import com.flipboard.ScreenTest
import com.flipboard.launch
import com.flipboard.screenIntent
import com.flipboard.waitForText
import commentary.composables.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class CustomFeedScreensTest : ScreenTest() {

    /**
     * onActivity runs synchronously, so the lateinit is set before return. The provider looks the
     * view model up in the activity's ViewModelStore, so changes reach whatever instance that
     * store holds.
     */
    private fun viewModel(scenario: ActivityScenario<ComposeBridgeActivity>): CustomFeedViewModel {
        lateinit var viewModel: CustomFeedViewModel
        scenario.onActivity { viewModel = ViewModelProvider(it)[CustomFeedViewModel::class.java] }
        return viewModel
    }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * getValue throws if the board is missing.
     */
    private fun stored(board: String, key: String) = server.boards.getValue(board)[key].toString()

    @Test
    fun createsACustomFeed() {
        launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.CustomFeeds)).use { scenario ->
            rule.waitForText("Ada Reader")
            // The title is typed in two parts, "Weekend" and then " reads". It is stored
            // upper-cased as WEEKEND READS.
            rule.onNodeWithText("Add custom feed title").performTextInput("Weekend")
            rule.onNode(hasSetTextAction()).performTextInput(" reads")
            // The first "+" opens the source picker. A later "+" on the filter screen adds
            // filters.
            rule.onAllNodesWithText("+")[0].performClick()
            rule.waitForText("Customize your Feed")
            // blank search: recommended sources, or the followed ones once the toggle says so
            rule.waitForText("Gadgets")
            click("Following")
            rule.waitForText("TRAVEL NOTES")
            // Turning on the Following toggle replaces the recommended sources, so Gadgets is
            // gone.
            rule.onAllNodesWithText("Gadgets").assertCountEquals(0)
            rule.onNode(hasSetTextAction()).performTextInput("tech")
            rule.waitForText("TECH TOM")
            click("Technology")
            click("TECH TOM")
            click("Done")
            rule.waitForText("#Technology, as well as 1 user profile. Click here for more details.")
            rule.onAllNodesWithText("+")[0].performClick()
            rule.waitForText("Show me content with:")
            rule.waitForText("Programming")
            // The search text "tech" from the source picker does not carry over to the filter
            // picker.
            rule.onAllNodesWithText("tech").assertCountEquals(0)
            click("Programming")
            click("Done")
            // Index 1 is the edit icon of the filters summary, and index 0 belongs to the sources
            // summary.
            rule.onAllNodesWithContentDescription("Filled.Edit")[1].performClick()
            click("Don't show me content with:")
            click("+")
            rule.waitForText("Gadgets")
            click("Gadgets")
            click("Done")
            rule.onNodeWithText("2 filters set on your custom feed. Click here for more details.").assertExists()
            click("Finish")
            finishes(scenario)
        }
        val board = server.boards.values.last()
        assertEquals("\"WEEKEND READS\"", board["title"].toString())
        // Sources are stored in the order they were picked: the topic first, then the user.
        assertEquals("[\"topic/technology\",\"user/u-3\"]", board["sources"].toString())
        // Include filters go under ANY and exclude filters under NONE, and both are combined with
        // AND.
        assertEquals("""{"operator":"AND","filters":[{"operator":"ANY","remoteIds":["topic/programming"]},{"operator":"NONE","remoteIds":["topic/gadgets"]}]}""", board["filters"].toString())
    }

    @Test
    fun summaryFinishAndFailedSave() {
        launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.CustomFeeds)).use { scenario ->
            val viewModel = viewModel(scenario)
            fun topic(name: String) = FeedSource("topic/$name", name, null, FeedSourceType.Topic)
            // Setting sourceList directly skips the picker screens, and the summary is rendered
            // from it.
            viewModel.sourceList.value = listOf(topic("A"))
            rule.waitForText("#A. Click here for more details.")
            rule.onNodeWithText("Finish").assertIsNotEnabled()
            viewModel.sourceList.value = listOf("A", "B", "C", "D", "E").map(::topic) + FeedSource("user/u-2", "Grace", null, FeedSourceType.Profile)
            // Only the first three topics are named and the rest are counted. Five topics give #A,
            // #B, #C plus "2 other topics", and the one Profile gives "1 user profile".
            rule.waitForText("#A, #B, #C, and 2 other topics, as well as 1 user profile. Click here for more details.")
            rule.onNodeWithText("Add custom feed title").performTextInput("Letters")
            rule.onNodeWithText("Finish").assertIsEnabled().performClick()
            // The save is refused, a toast is shown, and the activity stays open.
            rule.await { ShadowToast.getTextOfLatestToast() == "Could not save the custom feed" }
            scenario.onActivity { assertFalse(it.isFinishing) }
            // The server still holds only the two boards it started with.
            assertEquals(2, server.boards.size)
        }
    }

    @Test
    fun tunesAnExistingBoard() {
        launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.CustomFeedsTuning, "b-tech")).use { scenario ->
            rule.waitForText("#Technology, #Programming, as well as 1 user profile. Click here for more details.")
            rule.onAllNodesWithContentDescription("Filled.Edit")[0].performClick()
            rule.waitForText("Review Sources")
            // Tapping a source on the review screen removes it from the list.
            click("Programming")
            rule.onAllNodesWithText("Programming").assertCountEquals(0)
            // a source already on the board, found by a search, is not added twice
            click("Add")
            rule.onNode(hasSetTextAction()).performTextInput("nolog")
            // Waits for the SearchResults state so the tap lands on a search result and not on a
            // recommendation.
            rule.await { viewModel(scenario).addSourcesState.value == AddSourcesState.SearchResults }
            click("Technology")
            click("Done")
            rule.waitForText("#Technology, as well as 1 user profile. Click here for more details.")
            rule.onAllNodesWithContentDescription("Filled.Edit")[1].performClick()
            rule.waitForText("Set your Feed Filters")
            // each filter is listed under its own direction only, and a tapped one leaves the list
            click("Show me content with:")
            // Gadgets is an exclude filter, so it is not listed under the include direction.
            rule.onAllNodesWithText("Gadgets").assertCountEquals(0)
            click("Show me content with:")
            click("Don't show me content with:")
            click("Gadgets")
            // Tapping an existing filter removes it.
            rule.onAllNodesWithText("Gadgets").assertCountEquals(0)
            click("+")
            rule.waitForText("Don't show me content with:")
            rule.waitForText("Programming")
            click("Programming")
            click("Done")
            rule.waitForText("Set your Feed Filters")
            click("Save")
            // Only the Programming exclude filter is left, which gives one filter.
            rule.waitForText("1 filters set on your custom feed. Click here for more details.")
            click("Finish")
            finishes(scenario)
        }
        assertEquals("[\"topic/technology\",\"user/u-2\"]", stored("board/b-tech", "sources"))
        // ANY is still sent with an empty list once no include filters remain.
        assertEquals("""{"operator":"AND","filters":[{"operator":"ANY","remoteIds":[]},{"operator":"NONE","remoteIds":["topic/programming"]}]}""", stored("board/b-tech", "filters"))
        assertEquals("\"My Tech\"", stored("board/b-tech", "title"))
    }

    @Test
    fun boardWithoutSectionIdsSaysItCannotBeSaved() {
        // b-old carries no section ids. Finish only shows the failure toast and leaves the screen
        // open.
        launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.CustomFeedsTuning, "b-old")).use { scenario ->
            rule.waitForText("#Space. Click here for more details.")
            click("Finish")
            rule.await { ShadowToast.getTextOfLatestToast() == "Could not save the custom feed" }
            scenario.onActivity { assertFalse(it.isFinishing) }
        }
    }
}
