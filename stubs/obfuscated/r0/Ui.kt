// Stand-in names: obfuscated androidx.compose.ui Modifier (its companion k0) and Alignment
// (companion a: o = TopStart, e = Center).
package r0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object h_2 {
    val k0: Modifier = Modifier
}

object b_2 {
    val a = Companion

    object Companion {
        fun o(): Alignment = Alignment.TopStart
        fun e(): Alignment = Alignment.Center
    }
}
