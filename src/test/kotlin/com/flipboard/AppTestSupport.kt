/*
 * Supplies Robolectric helpers for screen tests: they start the app's startup initializers and a
 * ContentServer, build bridge intents from server data, launch activities, save screenshots and
 * poll the compose rule until a condition holds. ScreenTest ties them together, with a fresh
 * server for each test that is closed afterwards.
 */
package com.flipboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.flipboard.composeMigration.ComposeBridgeActivity
import com.flipboard.composeMigration.createIntent
import com.flipboard.composeMigration.putItemExtra
import com.flipboard.composeMigration.putSectionExtra
import commentary.composables.ComposeScreen
import flipboard.service.FlipboardManager
import flipboard.service.ItemCache
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import server.ContentServer
import settings.AppSettings
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would (androidx.startup's provider, once per process) and the
 * stand-in server, and points the app's server setting at it.
 */
fun startContentServer(): ContentServer {
    // Must run first: the next line reads AppSettings.preferences, which is lateinit.
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    // commit writes synchronously, so the first request after this already reads the server's base
    // URL.
    return ContentServer().also { AppSettings.preferences.edit().putString(AppSettings.KEY_FLAP_BASE_URL, it.baseUrl).commit() }
}

/** The bridge activity's intent for [screen], with a section and an item of the server found by id. */
fun screenIntent(screen: ComposeScreen, sectionId: String? = null, itemId: String? = null): Intent {
    // Fetches the section over a blocking request; a null id or a failed fetch leaves section
    // null.
    val section = sectionId?.let { FlipboardManager.instance.getSectionRegistry().findSection(it) }
    return ComposeBridgeActivity.createIntent(ApplicationProvider.getApplicationContext(), screen, "test").apply {
        putSectionExtra(section)
        // The item comes from the section's own items first, then from ItemCache, which may ask
        // the server.
        itemId?.let { putItemExtra(section?.findItem(it) ?: ItemCache.findItem(section, it)) }
    }
}

fun <A : Activity> launch(intent: Intent): ActivityScenario<A> = ActivityScenario.launch(intent)

/** Draws the activity's window into target/screens/[name].png. */
fun <A : Activity> ActivityScenario<A>.screenshot(name: String): File {
    // onActivity runs its block on the main thread and returns after it, so file is set by the
    // time it is read below.
    var file: File? = null
    onActivity { activity ->
        val root = activity.window.decorView.rootView
        // Needs a laid-out window; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // basedir anchors the path when the build sets it; otherwise the path is relative to the
        // working directory.
        file = File(System.getProperty("basedir", "."), "target/screens/$name.png").apply {
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
    return file!!
}

/** Waits, with the server answering on its own thread, until [text] shows. */
fun ComposeTestRule.waitForText(text: String) = await { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Waits until [condition] holds, letting the main looper run the answers the server sends back. */
fun ComposeTestRule.await(condition: () -> Boolean) {
    // 200 rounds with a 50 ms sleep each give at least the ten seconds the error names.
    repeat(200) {
        waitForIdle()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("condition not met in 10 s")
}

/** A screen test: the stand-in server for each test, and the compose rule that finds the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started before
     * the rule runs.
     */
    val server = startContentServer()

    @After
    fun stopServer() = server.close()

    fun <A : Activity> finishes(scenario: ActivityScenario<A>) {
        var finishing = false
        // isFinishing is read on the main thread inside onActivity and copied out for the
        // condition.
        rule.await { scenario.onActivity { finishing = it.isFinishing }; finishing }
    }
}
