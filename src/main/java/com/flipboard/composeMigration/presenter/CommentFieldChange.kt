/*
 * Used as the TextField's onValueChange in NewCommentSheet, where hasText decides whether Send is
 * enabled.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Records whether the field holds any text, then forwards the new value.
internal class CommentFieldChange(
    private val onChange: (TextFieldValue) -> Unit,
    private val hasText: MutableState<Boolean>
) : (TextFieldValue) -> Unit {
    /**
     * Empty text clears the flag, and any character, even whitespace, sets it.
     */
    override fun invoke(it: TextFieldValue) {
        // Since whitespace sets the flag, Send can be enabled for text that submitComment later
        // refuses as empty.
        CommentaryPresenter.setHasText(hasText, it.text.isNotEmpty())
        onChange(it)
    }
}
