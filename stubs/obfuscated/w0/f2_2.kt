// Stand-in name: obfuscated androidx.compose.ui.graphics.Color; b is its companion (g = White, as a
// packed value).
package w0

import androidx.compose.ui.graphics.Color

object f2_2 {
    val b = Companion

    object Companion {
        fun g(): Long = Color.White.value.toLong()
    }
}
