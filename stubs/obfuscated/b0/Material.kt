// Stand-in names: obfuscated androidx.compose.material TextKt.Text (a2_2.b), IconKt.Icon
// (l0_2.a for an ImageVector, l0_2.b for a Painter) and FloatingActionButtonKt (i0_2.a).
package b0

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import n0.uncheckedCast

/** A colour as decompiled code passes it: the packed value of a Color. */
private fun color(value: Long): Color = Color(value.toULong())

/**
 * Only text, modifier, colour and style reach Material's Text here. fontSize, fontWeight,
 * textAlign, maxLines, overflow, softWrap, onTextLayout and the other arguments are ignored,
 * whereas the real Text applies them.
 */
object a2_2 {
    private val text: @Composable (String, Modifier, Color, TextStyle?) -> Unit = { text, modifier, color, style ->
        if (style == null) Text(text, modifier, color) else Text(text, modifier, color, style = style)
    }

    /** Text(text, modifier, color, …, style); `default` bit i set means parameter i takes its default. */
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = this.text.uncheckedCast<(String, Modifier, Color, TextStyle?, Composer, Int) -> Unit>()(
        text,
        if (default and 2 != 0 || modifier == null) Modifier else modifier,
        if (default and 4 != 0) Color.Unspecified else color(color),
        if (default and 0x10000 != 0) null else style,
        composer, 0,
    )
}

/**
 * When the tint default bit is set, this stub tints with LocalContentColor alone, whereas
 * Material's Icon defaults to that colour with LocalContentAlpha applied.
 */
object l0_2 {
    private val vectorIcon: @Composable (ImageVector, String?, Modifier, Color?) -> Unit = { image, description, modifier, tint ->
        Icon(image, description, modifier, tint ?: LocalContentColor.current)
    }
    private val painterIcon: @Composable (Painter, String?, Modifier, Color?) -> Unit = { painter, description, modifier, tint ->
        Icon(painter, description, modifier, tint ?: LocalContentColor.current)
    }

    fun a(image: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        vectorIcon.uncheckedCast<(ImageVector, String?, Modifier, Color?, Composer, Int) -> Unit>()(
            image, description, modifier ?: Modifier, if (default and 8 != 0) null else color(tint), composer, 0,
        )

    fun b(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        painterIcon.uncheckedCast<(Painter, String?, Modifier, Color?, Composer, Int) -> Unit>()(
            painter, description, modifier ?: Modifier, if (default and 8 != 0) null else color(tint), composer, 0,
        )
}

object i0_2 {
    private val fab: @Composable (() -> Unit, Modifier, Color, Color?, (Composer, Int) -> Unit) -> Unit =
        { onClick, modifier, background, content, icon ->
            FloatingActionButton(onClick, modifier, backgroundColor = background, contentColor = content ?: contentColorFor(background)) {
                icon(currentComposer, 0)
            }
        }

    /** FloatingActionButton(onClick, modifier, interactionSource, shape, backgroundColor, contentColor, elevation, content). */
    fun a(
        onClick: () -> Unit, modifier: Modifier?, interactionSource: Any?, shape: Any?, backgroundColor: Long,
        contentColor: Long, elevation: Any?, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, default: Int,
    ) = fab.uncheckedCast<(() -> Unit, Modifier, Color, Color?, (Composer, Int) -> Unit, Composer, Int) -> Unit>()(
        onClick, modifier ?: Modifier, color(backgroundColor), if (default and 0x20 != 0) null else color(contentColor), content, composer, 0,
    )
}
