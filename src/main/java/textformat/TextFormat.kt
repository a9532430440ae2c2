/*
 * Builds an AnnotatedString whose whole text carries one colour, for Text calls that take styled
 * strings.
 */
package textformat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** [text] in [color]. */
fun annotatedText(text: String, color: Color): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = color)) { append(text) }
}
