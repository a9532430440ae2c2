/*
 * Draws a fallback avatar as a Compose Painter: a filled circle colored from argbForHash of the
 * name's hash code, with the name's first character uppercased in white extra-bold text. The
 * composable factory converts a Dp size to whole pixels and remembers one painter per name and
 * pixel size.
 */
package ui.images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp

import palette.argbForHash

class FallbackAvatarPainter(
    private val userDisplayName: String,
    private val size: Float,
    private val textMeasurer: TextMeasurer
) : Painter() {

    override val intrinsicSize: Size
        get() = Size(size, size)

    // Circle in a color derived from the name, with the name's first letter centered on it.
    override fun DrawScope.onDraw() {
        // With no radius or center given, the circle fills the largest circle centered in the
        // canvas.
        drawCircle(
            color = Color(argbForHash(userDisplayName.hashCode()))
        )
        // On an empty name, take(1) yields an empty string, so only the circle is drawn.
        val textLayoutResult: TextLayoutResult = textMeasurer.measure(
            text = AnnotatedString(userDisplayName.take(1).uppercase()),
            style = TextStyle(
                color = Color.White,
                fontWeight = FontWeight.ExtraBold,
                fontStyle = FontStyle.Normal,
                fontFamily = FontFamily.Default,
            ),
        )

        // Here size is the DrawScope canvas size, not the constructor field; e.g. a 100x100 canvas
        // with 30x40 text gives topLeft (35, 30).
        drawText(
            textLayoutResult = textLayoutResult,
            topLeft = Offset(
                (size.width - textLayoutResult.size.width) / 2f,
                (size.height - textLayoutResult.size.height) / 2f,
            )
        )
    }

    companion object {
        @Composable
        fun create(userDisplayName: String, size: Dp): Painter {
            // Fractional pixels are truncated, e.g. 41.dp at density 2.625 is 107.625, giving 107.
            val sizeInPx = LocalDensity.current.run { size.toPx() }.toInt()
            val textMeasurer = rememberTextMeasurer()

            // Keyed on name and pixel size only, so the textMeasurer is not a key.
            val painterState = remember(userDisplayName, sizeInPx) {
                mutableStateOf(
                    FallbackAvatarPainter(
                        userDisplayName,
                        sizeInPx.toFloat(),
                        textMeasurer
                    )
                )
            }

            return painterState.value
        }
    }
}
