/*
 * Covers flipping an item into a magazine: the full flow through ItemFlipActivity, image load
 * failures with retry, an unreadable web page, and the caption placeholder for each kind of
 * content. The screen tests read server.flips, which holds each item's flips. The last test
 * renders CaptionFieldItem alone in a plain ComponentActivity, so it uses no server data.
 */
package com.flipboard.flip

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import com.flipboard.composeMigration.ComposeBridgeActivity
import com.flipboard.await
import com.flipboard.ScreenTest
import com.flipboard.launch
import com.flipboard.screenIntent
import com.flipboard.waitForText
import commentary.composables.ComposeScreen
import kotlinx.serialization.json.jsonPrimitive
import model.TextAreaState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ItemFlipTest : ScreenTest() {
    /**
     * The intent is built for the bridge activity and then pointed at ItemFlipActivity, keeping
     * its extras.
     */
    private fun flipIntent(itemId: String): Intent = screenIntent(ComposeScreen.ItemFlip, "s-news", itemId)
        .setClass(ApplicationProvider.getApplicationContext(), ItemFlipActivity::class.java)

    @Test
    fun flipsAnArticleIntoAMagazine() {
        launch<ItemFlipActivity>(flipIntent("i-article")).use { scenario ->
            rule.waitForText("Code Reading")
            rule.onNodeWithText("Readable code, a field guide").assertExists()
            rule.onNode(hasSetTextAction()).performTextInput("Worth it")
            rule.onNodeWithText("Code Reading").performClick()
            // More than one node reads "Flip", so only the clickable ones are matched and the
            // first is tapped.
            rule.onAllNodes(androidx.compose.ui.test.hasText("Flip") and androidx.compose.ui.test.hasClickAction())[0].performClick()
            // i-article already has two flips, so a size of 3 means the new flip was stored.
            rule.await { server.flips.getValue("i-article").size == 3 }
            var finishing = false
            // onActivity returns nothing, so the flag is copied into a local and polled until the
            // activity is finishing.
            rule.await { scenario.onActivity { finishing = it.isFinishing }; finishing }
            val flip = server.flips.getValue("i-article").last()
            assertEquals("Worth it", flip["text"]!!.jsonPrimitive.content)
            assertEquals("magazine/m-code", flip["magazine"]!!.jsonPrimitive.content)
        }
    }

    @Test
    fun missingOrUnloadableImagesFailAndRetry() {
        // Both items must show the same load error, and each must clear it on retry.
        for (item in listOf("i-image-missing", "i-image-gone")) {
            launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.ItemFlip, "s-news", item)).use {
                rule.waitForText("Travel Notes")
                rule.onNodeWithText("Travel Notes").performClick()
                rule.onAllNodes(androidx.compose.ui.test.hasText("Flip") and androidx.compose.ui.test.hasClickAction())[0].performClick()
                rule.waitForText("The image could not be loaded.")
                rule.onNodeWithText("Try again").performClick()
                // Waits until the retry button is gone, after the screen has left the error state.
                rule.waitUntil { rule.onAllNodes(androidx.compose.ui.test.hasText("Try again")).fetchSemanticsNodes().isEmpty() }
            }
        }
        // No flip is ever recorded for an item whose image failed.
        assertEquals(null, server.flips["i-image-missing"])
    }

    @Test
    fun unreadableWebPageNamesItsHost() {
        launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.ItemFlip, "s-news", "i-web")).use {
            rule.waitForText("The page at paywall.example could not be loaded.")
        }
    }

    @Test
    fun captionPlaceholderFollowsKindAndSource() {
        // Each case is ((state, source), placeholder), since the chained to nests to the left. A
        // Detail story with source "flipboard" gets "Add a caption", and with "other" it gets "Add
        // a caption to this story".
        val cases = listOf(
            ContentState.ImageWithText("t", "d", null) to "flipboard" to "Add a caption to this image and text",
            ContentState.ImageItem("u") to "other" to "Add a caption to this link",
            ContentState.ErrorWeb("https://a.example/x") to "flipboard" to "Add a caption to this link",
            ContentState.Video("t", "d", null) to "other" to "Add a caption to this image",
            ContentState.Detail("t", "d", null) to "other" to "Add a caption to this story",
            ContentState.Detail("t", "d", null) to "flipboard" to "Add a caption",
        )
        // One activity is reused. setContentView replaces the previous ComposeView, so only the
        // current case's caption is on screen when the rule looks for it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        for ((input, placeholder) in cases) {
            val (state, source) = input
            activity.setContentView(ComposeView(activity).apply {
                setContent {
                    LazyColumn {
                        item { CaptionFieldItem("Ada", "", state, source, TextAreaState.Editable, TextFieldValue(), {}).renderCaption(this) }
                    }
                }
            })
            rule.onNodeWithText(placeholder).assertExists()
        }
    }
}
