// Stand-in names used by this package's decompiled helpers: obfuscated Composer members
// (i = skipping, J = skipToGroupEnd, Q = changed, A/P = start/endReplaceableGroup),
// TextFieldValue.h (text), FocusRequester.e (requestFocus) and Density.Z (roundToPx of a dp value).
package com.flipboard.composeMigration.presenter

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal fun Composer.i() = skipping
internal fun Composer.J() = skipToGroupEnd()
internal fun Composer.Q(value: Any?) = changed(value)
internal fun Composer.A(key: Int) = startReplaceableGroup(key)
internal fun Composer.P() = endReplaceableGroup()
internal fun TextFieldValue.h() = text
internal fun FocusRequester.e() = requestFocus()
internal fun Density.Z(dp: Float) = Dp(dp).roundToPx()
