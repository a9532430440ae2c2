// Stand-in names: obfuscated androidx.compose.foundation.layout PaddingKt (g0_2.l = padding with
// defaults), SizeKt (t0_2.n = fillMaxWidth, o = height, t = height) and SpacerKt (w0_2.a = Spacer).
package t

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import n0.uncheckedCast

object g0_2 {
    /** padding(start, top, end, bottom) in dp; `default` bit i set leaves side i at 0. */
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int, marker: Any?): Modifier {
        fun side(bit: Int, value: Float) = if (default and bit != 0) 0.dp else value.dp
        return modifier.padding(side(1, start), side(2, top), side(4, end), side(8, bottom))
    }
}

object t0_2 {
    fun n(modifier: Modifier, fraction: Float, default: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (default and 1 != 0) 1f else fraction)

    fun o(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    fun t(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}

object w0_2 {
    private val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }

    fun a(modifier: Modifier, composer: Composer, changed: Int) =
        spacer.uncheckedCast<(Modifier, Composer, Int) -> Unit>()(modifier, composer, 0)
}
