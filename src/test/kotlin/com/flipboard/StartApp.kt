/*
 * Runs every ComposeScreen entry, or only the one whose name equals the screen system property,
 * and opens each through ComposeBridgeActivity with the section and item ids that screen needs.
 * The content server is opened once around the whole loop and closed by use after the last screen.
 * Each activity scenario is closed before the next one starts, so screens never overlap. The
 * printed texts are gathered level by level from every semantics root, so dialogs and popups that
 * have their own roots are included.
 */
package com.flipboard

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.flipboard.composeMigration.ComposeBridgeActivity
import commentary.composables.ComposeScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric against the stand-in server and shows the screen named by
 * -Dscreen= (all five when unset): prints the texts on screen and writes target/screens/<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * An empty compose rule is used because the test launches its activities itself; the rule is
     * only used to wait for idle and to query nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        // A blank value counts as unset, so -Dscreen= with nothing after it runs all screens. For
        // example, -Dscreen=CustomFeeds runs one screen, and a name that matches no entry runs
        // none.
        val wanted = System.getProperty("screen")?.takeIf { it.isNotBlank() }
        startContentServer().use {
            ComposeScreen.entries.filter { wanted == null || it.name == wanted }.forEach { screen ->
                val intent = when (screen) {
                    ComposeScreen.Commentary -> screenIntent(screen, "s-news", "i-article")
                    ComposeScreen.ItemFlip -> screenIntent(screen, "s-news", "i-article")
                    ComposeScreen.CustomFeedsTuning -> screenIntent(screen, "b-tech")
                    ComposeScreen.MagazineCreateOrEdit -> screenIntent(screen, "m-travel")
                    ComposeScreen.CustomFeeds -> screenIntent(screen)
                }
                launch<ComposeBridgeActivity>(intent).use { scenario ->
                    Thread.sleep(1500)
                    rule.waitForIdle()
                    // generateSequence yields one tree level at a time and stops when takeIf turns
                    // an empty level into null. For a root with two children that each have one
                    // child, the levels hold 1, 2 and 2 nodes. With atLeastOneRootRequired =
                    // false, a screen with no root gives an empty list instead of an error.
                    val texts = rule.onAllNodes(isRoot()).fetchSemanticsNodes(atLeastOneRootRequired = false).flatMap { root ->
                        generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
                            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                    }
                    println("== $screen: ${texts.joinToString(" | ")}")
                    println("   ${scenario.screenshot(screen.name)}")
                }
            }
        }
    }
}
