// Stand-in name used by this package: obfuscated Alignment.Companion.l (Top).
package com.flipboard.flip

import androidx.compose.ui.Alignment

internal fun Alignment.Companion.l(): Alignment.Vertical = Top
