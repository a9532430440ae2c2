/*
 * Robolectric tests that compose every lambda kept by three singleton holders, then look up each
 * lambda's text in the semantics tree. A lambda that cannot be cast to its call shape, or that
 * fails while composing, ends the test. Each lambda is called by hand with currentComposer and a
 * changed value of 0, the shape it has as a plain function once the composer is an explicit
 * argument. Item lambdas also take the LazyItemScope, which is why they are called inside item
 * blocks of a LazyColumn.
 */
package commentary.composables

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.flipboard.customFeed.CustomFeedComposables
import com.flipboard.flip.CreateFlipContentLambdas
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The decompiled singletons: their objects build (every cast holds) and each lambda renders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DecompiledLambdasTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A fresh activity per call, taken to resumed by setup(), holds a ComposeView with the
     * content. The empty compose rule then finds that hierarchy without creating one itself.
     */
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply { setContent(content) })
    }

    @Test
    fun commentaryLambdasRender() {
        show {
            LazyColumn {
                item { CommentaryComposables.loadingItem(this, currentComposer, 0) }
                item { CommentaryComposables.spacerItem(this, currentComposer, 0) }
                item { CommentaryComposables.replyBoxItem(this, currentComposer, 0) }
                item {
                    // The plain lambdas share one item and stack in a Column, so all of them
                    // compose in a single slot of the list.
                    Column {
                        with(CommentaryComposables) {
                            listOf(commentIcon, areYouSureDialog, removeCommentAlert, toxicCommentTitle, confirmAreYouSure, blockUserAlert, areYouSureDialogTwo, reportAuthorAlert)
                                .forEach { it(currentComposer, 0) }
                        }
                    }
                }
            }
        }
        listOf("Loading…", "Type your reply...", "Remove this comment?", "This comment may be hurtful to others. Post it anyway?",
            "Block this user? You will no longer see their comments.", "Report the author of this comment?").forEach { rule.onNodeWithText(it).assertExists() }
        // Counting, rather than assertExists, pins down that exactly three of the composed pieces
        // show this text, so one going missing or showing twice fails.
        assertEquals(3, rule.onAllNodesWithText("Are you sure?").fetchSemanticsNodes().size)
    }

    @Test
    fun customFeedAndFlipLambdasRender() {
        show {
            LazyColumn {
                item {
                    Column {
                        with(CustomFeedComposables) { listOf(searchTitleLambda, searchLabelLambda, toggleLambda).forEach { it(currentComposer, 0) } }
                        with(CreateFlipContentLambdas) {
                            // getEmptyLambda() is called to fetch its lambda, unlike the other
                            // entries, which are properties.
                            listOf(getEmptyLambda(), captionPreviewLambda, captionNoFlagPreviewLambda, titlePreviewLambda, articlePreviewLambda,
                                processingStateLambda, errorImageStateLambda, flipLoadingStateLambda, errorWebStateLambda).forEach { it(currentComposer, 0) }
                        }
                    }
                }
                item { CreateFlipContentLambdas.getItemSpacerLambda()(this, currentComposer, 0) }
            }
        }
        listOf("Search to add more", "Following", "Recommended", "Article Title", "Description", "Processing", "Flipping",
            "The image could not be loaded.", "The page at twitter.com could not be loaded.").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithContentDescription("Search to add more").assertExists()
        assertEquals(2, rule.onAllNodesWithText("Caption").fetchSemanticsNodes().size)
    }
}
