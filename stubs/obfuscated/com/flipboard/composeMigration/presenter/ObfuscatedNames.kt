// Stand-in names used by this package's decompiled helpers: obfuscated TextFieldValue.h (text), FocusRequester.e (requestFocus) and Density.Z (roundToPx of a dp value).
package com.flipboard.composeMigration.presenter

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal fun TextFieldValue.h() = text
internal fun FocusRequester.e() = requestFocus()
internal fun Density.Z(dp: Float) = Dp(dp).roundToPx()
