// Stand-in names: obfuscated androidx.compose.ui.res ColorResources_androidKt (c_2.a = colorResource,
// as a packed Color), PainterResources_androidKt (f_2.d = painterResource) and
// StringResources_androidKt (h_2.a / h_2.b = stringResource).
package o1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import n0.uncheckedCast

object c_2 {
    private val color: @Composable (Int) -> Long = { colorResource(it).value.toLong() }

    /**
     * Here and in f_2 and h_2, changed is ignored and 0 passed on, unlike the real compiled
     * functions, which use the caller's flags.
     */
    fun a(id: Int, composer: Composer, changed: Int): Long = color.uncheckedCast<(Int, Composer, Int) -> Long>()(id, composer, 0)
}

object f_2 {
    private val painter: @Composable (Int) -> Painter = { painterResource(it) }

    fun d(id: Int, composer: Composer, changed: Int): Painter = painter.uncheckedCast<(Int, Composer, Int) -> Painter>()(id, composer, 0)
}

object h_2 {
    private val string: @Composable (Int) -> String = { stringResource(it) }
    private val format: @Composable (Int, Array<Any>) -> String = { id, args -> stringResource(id, *args) }

    fun a(id: Int, composer: Composer, changed: Int): String = string.uncheckedCast<(Int, Composer, Int) -> String>()(id, composer, 0)

    fun b(id: Int, args: Array<Any>, composer: Composer, changed: Int): String =
        format.uncheckedCast<(Int, Array<Any>, Composer, Int) -> String>()(id, args, composer, 0)
}
