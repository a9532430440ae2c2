// Stand-in name: obfuscated androidx.compose.foundation.layout.SpacerKt (w0_2.a = Spacer).
package t

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import n0.uncheckedCast

object w0_2 {
    private val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }

    /**
     * Unlike compiled Spacer, ignores changed and passes 0.
     */
    fun a(modifier: Modifier, composer: Composer, changed: Int) =
        spacer.uncheckedCast<(Modifier, Composer, Int) -> Unit>()(modifier, composer, 0)
}
