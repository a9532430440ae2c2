// Stand-in name: obfuscated androidx.compose.ui.text.TextStyle, called through its synthetic
// default-argument constructor; the decompiled callers give only fontSize and lineHeight.
package r1

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

@Suppress("FunctionName")
fun m0_2(
    color: Long, fontSize: TextUnit, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: Any?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Long, textDecoration: Any?, shadow: Any?, textAlign: Any?, textDirection: Any?, lineHeight: TextUnit,
    textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Any?, hyphens: Any?, default: Int, marker: Any?,
): TextStyle = TextStyle(
    fontSize = if (default and 2 != 0) TextUnit.Unspecified else fontSize,
    lineHeight = if (default and 0x10000 != 0) TextUnit.Unspecified else lineHeight,
)
