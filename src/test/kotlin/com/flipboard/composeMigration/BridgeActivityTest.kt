/*
 * Checks the rules ComposeBridgeActivity follows when launched. These are: the startup wiring of
 * settings, the enter animation chosen by the fade setting, the screen name taken from the intent,
 * and how bad extras end. They also cover item lookup, which tries the section, then ItemCache,
 * then reports an error. A content server is started for each test instance and closed afterwards.
 * Reported errors are checked through ShadowLog entries tagged reportException.
 */
package com.flipboard.composeMigration

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.flipboard.flip.ItemFlipActivity
import com.flipboard.launch
import com.flipboard.screenIntent
import com.flipboard.startContentServer
import com.flipboard.startup.AppStartupInitializer
import commentary.composables.ComposeScreen
import flipboard.service.ItemCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import preferences.Preferences
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BridgeActivityTest {
    private val server = startContentServer()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun stop() = server.close()

    @Test
    fun startupReadsSettingsFromTheirFile() {
        // App Startup runs only initializers listed as meta-data on InitializationProvider with
        // the value "androidx.startup". This reads that manifest entry.
        val provider = context.packageManager.getProviderInfo(ComponentName(context, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        assertEquals("androidx.startup", provider.metaData.getString(AppStartupInitializer::class.java.name))
        // After create, AppSettings must read the same preferences file instance that
        // Preferences.open returns for flipboard_settings.
        AppStartupInitializer().create(context)
        val file = Preferences.open(context, Preferences.File.flipboard_settings)
        assertSame(file, AppSettings.preferences)
        // commit writes synchronously, so the next read of useFadeTransition sees the new value.
        file.edit().putBoolean(AppSettings.KEY_USE_FADE_TRANSITION, true).putString(AppSettings.KEY_FLAP_BASE_URL, server.baseUrl).commit()
        assertTrue(AppSettings.useFadeTransition)
    }

    /**
     * The setting is written before launch so the activity reads it while starting. The pending
     * enter animation is taken from the Robolectric shadow, and the result stays 0 if onActivity
     * never ran.
     */
    private fun enterAnimation(fade: Boolean): Int {
        AppSettings.preferences.edit().putBoolean(AppSettings.KEY_USE_FADE_TRANSITION, fade).commit()
        var anim = 0
        launch<ComposeBridgeActivity>(screenIntent(ComposeScreen.MagazineCreateOrEdit)).use { scenario ->
            scenario.onActivity {
                anim = shadowOf(it).pendingTransitionEnterAnimationResourceId
                // The screen name is built from a fixed prefix plus the enum name of the requested
                // screen.
                assertEquals("compose_presenter_sheet_MagazineCreateOrEdit", it.screenName())
            }
        }
        return anim
    }

    @Test
    fun fadeOrSlideFollowsTheSetting() {
        assertEquals(flipboard.core.R.anim.fade_in, enterAnimation(true))
        assertEquals(flipboard.core.R.anim.slide_in_from_bottom, enterAnimation(false))
    }

    @Test
    fun invalidTypeThrowsAndMissingSectionFinishes() {
        val noType = Intent(context, ComposeBridgeActivity::class.java)
        // An intent with no screen type fails during launch with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ActivityScenario.launch<ComposeBridgeActivity>(noType) }
        val missing = ComposeBridgeActivity.createIntent(context, ComposeScreen.CustomFeedsTuning, "test").putExtra("extra_section_id", "no-such-section")
        // An unknown section id makes the activity finish during creation, so the scenario is
        // already DESTROYED. The reason is logged with that section id.
        launch<ComposeBridgeActivity>(missing).use { scenario -> assertEquals(Lifecycle.State.DESTROYED, scenario.state) }
        assertTrue(ShadowLog.getLogsForTag("reportException").any { it.msg.contains("section ID: no-such-section") })
    }

    @Test
    fun itemLookupsTrySectionThenCacheThenReport() {
        // With section s-news given, the item is found inside that section.
        assertEquals("i-title", screenIntent(ComposeScreen.Commentary, "s-news", "i-title").getItemExtra()?.id)
        val count = ItemCache.count()
        val cached = ComposeBridgeActivity.createIntent(context, ComposeScreen.Commentary, "test").putExtra("extra_item_id", "i-video")
        assertEquals("i-video", cached.getItemExtra()?.id)
        // With no section extra, i-video is found outside a section and added to ItemCache, so the
        // count rises by exactly one.
        assertEquals(count + 1, ItemCache.count())
        // An id found nowhere returns null and is reported with that item id.
        assertNull(cached.putExtra("extra_item_id", "i-none").getItemExtra())
        assertTrue(ShadowLog.getLogsForTag("reportException").any { it.msg.contains("item ID: i-none") })
    }

    @Test
    fun itemFlipActivityAlwaysOpensItemFlip() {
        // The intent asks for Commentary, yet ItemFlipActivity shows ItemFlip whatever screen the
        // extras name.
        val intent = screenIntent(ComposeScreen.Commentary, "s-news", "i-article").setClass(context, ItemFlipActivity::class.java)
        launch<ItemFlipActivity>(intent).use { scenario ->
            scenario.onActivity { assertEquals("compose_presenter_sheet_ItemFlip", it.screenName()) }
        }
    }
}
