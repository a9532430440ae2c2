/*
 * Screen tests that open the magazine create-or-edit screen through a bridge activity and drive
 * its fields by their visible text. They then read the test server's stored sections to see what a
 * save wrote. A save that works is confirmed by the activity finishing. A save that fails is
 * confirmed by its error text showing while the activity stays open.
 */
package magazine

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.flipboard.composeMigration.ComposeBridgeActivity
import com.flipboard.await
import com.flipboard.ScreenTest
import com.flipboard.launch
import com.flipboard.screenIntent
import com.flipboard.waitForText
import commentary.composables.ComposeScreen
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class MagazineScreenTest : ScreenTest() {
    /**
     * Titles of every section whose feedType is magazine, in the map's order, so last() counts as
     * the newest. The !! make a section that lacks either key fail the test.
     */
    private fun titles() = server.sections.values.filter { it["feedType"]!!.jsonPrimitive.content == "magazine" }.map { it["title"]!!.jsonPrimitive.content }


    @Test
    fun createsAMagazine() {
        launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.MagazineCreateOrEdit)).use { scenario ->
            rule.onNodeWithText("Create Magazine").assertExists()
            rule.onNodeWithText("Save").assertIsNotEnabled()
            rule.onNodeWithText("Title").performTextInput("Weekend Reads")
            rule.onNodeWithText("Description").performTextInput("Long pieces")
            rule.onNodeWithText("Save").performClick()
            finishes(scenario)
            assertEquals("Weekend Reads", titles().last())
        }
    }

    @Test
    fun editsTheTitleOfAnExistingMagazine() {
        // Passing an id opens the screen on that stored magazine, so its title field starts filled
        // and is found by the old title.
        launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.MagazineCreateOrEdit, "m-travel")).use { scenario ->
            rule.onNodeWithText("Edit Magazine").assertExists()
            rule.onNodeWithText("Travel Notes").performTextClearance()
            rule.onNodeWithText("Save").assertIsNotEnabled()
            rule.onNodeWithText("Title").performTextInput("Trips")
            rule.onNodeWithText("Save").assertIsEnabled().performClick()
            finishes(scenario)
            assertEquals("Trips", server.sections.getValue("magazine/m-travel")["title"]!!.jsonPrimitive.content)
            // The description was never edited, so the save must carry the stored one back
            // unchanged.
            assertEquals("Places worth the trip", server.sections.getValue("magazine/m-travel")["description"]!!.jsonPrimitive.content)
        }
    }

    @Test
    fun failedSaveIsShownAndTheScreenStays() {
        launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.MagazineCreateOrEdit)).use { scenario ->
            rule.onNodeWithText("Title").performTextInput("Code Reading")
            rule.onNodeWithText("Save").performClick()
            rule.waitForText("Could not save the magazine")
            scenario.onActivity { assertEquals(false, it.isFinishing) }
            // Only one magazine with this title may exist, so the failed save stored no copy.
            assertEquals(1, titles().count { it == "Code Reading" })
        }
    }
}
