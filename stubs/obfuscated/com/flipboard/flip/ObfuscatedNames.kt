// Stand-in names used by this package: obfuscated Composer members (i = skipping, J =
// skipToGroupEnd) and Alignment.Companion.l (Top).
package com.flipboard.flip

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

internal fun Composer.i() = skipping
internal fun Composer.J() = skipToGroupEnd()
internal fun Alignment.Companion.l(): Alignment.Vertical = Top
