// Stand-in names: obfuscated androidx.compose.ui.unit Dp (h_2.p = N.dp, as its raw value)
// and TextUnitKt (t_2.e = N.sp).
package d2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object h_2 {
    fun p(value: Int): Float = value.toFloat()
}

object t_2 {
    fun e(value: Int): TextUnit = value.sp
}
