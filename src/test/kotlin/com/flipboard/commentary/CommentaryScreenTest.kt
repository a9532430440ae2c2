/*
 * Drives the commentary screen for items in section s-news through their visible texts, then
 * checks what the server recorded as comments, reports and blocks. rule and server come from
 * ScreenTest. Each test depends on the content seeded per item id: i-article starts with two
 * comments, i-title with one, and posting to i-video fails.
 */
package com.flipboard.commentary

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextRange
import com.flipboard.composeMigration.ComposeBridgeActivity
import com.flipboard.await
import com.flipboard.ScreenTest
import com.flipboard.launch
import com.flipboard.screenIntent
import com.flipboard.waitForText
import commentary.composables.ComposeScreen
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CommentaryScreenTest : ScreenTest() {
    /**
     * Every open uses section s-news, so only the item id changes between tests.
     */
    private fun open(itemId: String) = launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.Commentary, "s-news", itemId))

    /**
     * onNode requires exactly one node with a set-text action, so this works only while the screen
     * shows a single editable field.
     */
    private fun write(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithText("Send").performClick()
    }

    /**
     * Returns the texts in the order the server stored them, and an empty list for an item with
     * nothing stored. The !! throws if a stored comment has no text field.
     */
    private fun stored(itemId: String) = server.comments[itemId].orEmpty().map { it["text"]!!.jsonPrimitive.content }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun readsCommentsAndReplies() {
        open("i-article").use {
            rule.waitForText("I disagree with point three.")
            rule.onNodeWithText("2 comments").assertExists()
            rule.onNodeWithText("Great read, thanks!").assertExists()
            // Tapping a comment makes the next post a reply to it. The wait for @tom below
            // confirms that reply state before any typing.
            rule.onNodeWithText("I disagree with point three.").performClick()
            rule.waitForText("@tom")
            // the mention picked with the cursor after "@gr" replaces that word only, and is sent
            rule.onNode(hasSetTextAction()).performTextInput("Ask @gr about the diagrams")
            // The cursor goes right after "@gr". In "Ask @gr about the diagrams", A=0, s=1, k=2,
            // space=3, @=4, g=5, r=6, so offset 7 is the end of that word, and the mention
            // suggestions are offered for it.
            rule.onNode(hasSetTextAction()).performTextInputSelection(TextRange(7))
            rule.waitForText("@grace")
            rule.onNodeWithText("@grace").performClick()
            rule.onNodeWithText("Ask @grace about the diagrams").assertExists()
            rule.onNodeWithText("Send").performClick()
            // The count goes from the two seeded comments to 3 once the reply is stored.
            rule.waitForText("3 comments")
            assertEquals("Ask @grace about the diagrams", stored("i-article").last())
            val reply = server.comments.getValue("i-article").last()
            // toString on a JSON string element keeps its quotes, so the parent id is compared as
            // "\"c-2\"".
            assertEquals("\"c-2\"", reply["parentId"].toString())
            // Mentions are stored as user ids, and u-2 is the id behind @grace.
            assertEquals("[\"u-2\"]", reply["mentions"].toString())
        }
    }

    @Test
    fun emptyTextIsNotSentAndToxicTextNeedsConfirming() {
        open("i-article").use {
            rule.waitForText("Type your reply...")
            rule.onNodeWithText("Type your reply...").performClick()
            // While the field is empty, Send is disabled, so an empty comment can never be posted.
            rule.onNodeWithText("Send").assertIsNotEnabled()
            write("what a stupid idea")
            rule.waitForText("Are you sure?")
            rule.onNodeWithText("This comment may be hurtful to others. Post it anyway?").assertExists()
            // While the confirmation dialog is open, the server still holds only the two seeded
            // comments.
            assertEquals(2, stored("i-article").size)
            rule.onNodeWithText("Post").performClick()
            rule.waitForText("what a stupid idea")
            assertEquals("what a stupid idea", stored("i-article").last())
        }
    }

    @Test
    fun failedPostIsShown() {
        open("i-video").use {
            rule.waitForText("Type your reply...")
            rule.onNodeWithText("Type your reply...").performClick()
            write("Nice test")
            rule.waitForText("Failed: Network")
            // The error appears and nothing is stored for i-video.
            assertTrue(stored("i-video").isEmpty())
        }
    }

    @Test
    fun removeBlockAndReportReachTheServer() {
        open("i-title").use {
            rule.waitForText("Can't wait.")
            // Index 0 is the menu of the first comment, which is the only one on i-title.
            rule.onAllNodesWithContentDescription("More")[0].performClick()
            rule.onNodeWithText("Remove comment").performClick()
            rule.onNodeWithText("Remove this comment?").assertExists()
            rule.onNodeWithText("Yes").performClick()
            rule.waitForText("0 comments")
            assertTrue(stored("i-title").isEmpty())
        }
        open("i-article").use {
            rule.waitForText("Tech Tom")
            // Index 1 is the menu of the second comment, c-2, whose author is reported and then
            // blocked.
            rule.onAllNodesWithContentDescription("More")[1].performClick()
            rule.onNodeWithText("Report author").performClick()
            rule.onNodeWithText("Yes").performClick()
            // Waits until the report is recorded and no loading text remains, so the next tap on
            // More reaches a settled list.
            rule.await { server.reports == listOf("c-2") && rule.onAllNodesWithText("Loading…").fetchSemanticsNodes().isEmpty() }
            rule.onAllNodesWithContentDescription("More")[1].performClick()
            rule.onNodeWithText("Block user").performClick()
            rule.onNodeWithText("Block this user? You will no longer see their comments.").assertExists()
            rule.onNodeWithText("Yes").performClick()
            // Blocking hides that author's comments, so the count drops from 2 to 1.
            rule.waitForText("1 comment")
            assertEquals(setOf("u-3"), server.blocked)
        }
    }
}
