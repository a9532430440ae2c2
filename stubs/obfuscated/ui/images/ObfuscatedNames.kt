// Stand-in names used by FallbackAvatarPainter: obfuscated companion members Color.g (White),
// FontWeight.c (ExtraBold), FontStyle.b (Normal) and FontFamily.b (Default).
package ui.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

internal val Color.Companion.g get() = White
internal val FontWeight.Companion.c get() = ExtraBold
internal val FontStyle.Companion.b get() = Normal
internal val FontFamily.Companion.b get() = Default
