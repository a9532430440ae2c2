/*
 * Robolectric tests, with native graphics so views really paint, that check two UI pieces by the
 * pixels they draw. The pinned tag is set as an activity's content, and one background pixel is
 * compared with a colour resource before and after its tabletColorScheme flag is set. The fallback
 * avatar painter is composed for a name, and its circle is matched against argbForHash of that
 * name's hash. Both tests read pixels through draw, and only after layout and composition have
 * settled.
 */
package com.flipboard.ui

import androidx.activity.ComponentActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import org.robolectric.Robolectric
import com.flipboard.ui.core.R
import com.flipboard.ui.core.tag.PinnedItemTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.graphics.Color
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import palette.argbForHash
import ui.images.FallbackAvatarPainter

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryPiecesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Paints the view at its current size into a new ARGB bitmap. A view not yet laid out has
     * width or height 0, and createBitmap throws for that.
     */
    private fun draw(view: android.view.View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @Test
    fun pinnedItemTagShowsPinnedAndSwitchesColours() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val tag = PinnedItemTag(activity).also(activity::setContentView)
        rule.onNodeWithText("Pinned").assertExists()
        // The pixel at x=1 and half height is taken as background, clear of the label.
        assertEquals(ContextCompat.getColor(activity, R.color.surface_primary), draw(tag).getPixel(1, tag.height / 2))
        tag.tabletColorScheme = true
        // The flag takes effect through composition, so the test waits for idle before it draws
        // again.
        rule.waitForIdle()
        assertEquals(ContextCompat.getColor(activity, R.color.surface_primary_reverse), draw(tag).getPixel(1, tag.height / 2))
    }

    @Test
    fun fallbackAvatarDrawsLetterInTheNamesColour() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply {
            setContent { Image(FallbackAvatarPainter.create("ada", 48.dp), null, Modifier.size(48.dp)) }
        }
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        rule.waitForIdle()
        val bitmap = draw(view)
        // the circle in the name's colour, with the white letter across its middle
        assertEquals(argbForHash("ada".hashCode()), bitmap.getPixel(bitmap.width / 2, 3))
        assertTrue((0 until bitmap.width).any { bitmap.getPixel(it, bitmap.height / 2) == Color.White.toArgb() })
        // the same colour for the same name, and a palette colour for a negative hash
        assertEquals(argbForHash("ada".hashCode()), argbForHash(String("ada".toCharArray()).hashCode()))
        // Int.MIN_VALUE is the hash whose absolute value overflows and stays negative.
        assertNotEquals(0, argbForHash(Int.MIN_VALUE))
    }
}
