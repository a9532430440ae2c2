/*
 * Routes each edit of the comment field to both view models, so the text submitComment sends and
 * the mention query stay in step.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.ui.text.input.TextFieldValue

internal class CommentTextChange(
    private val presenter: CommentaryPresenter,
) : (TextFieldValue) -> Unit {
    /**
     * Both models get the same edit, plain text to one and the full value to the other.
     */
    override fun invoke(textFieldValue: TextFieldValue) {
        CommentaryPresenter.getCommentaryViewModel(presenter).updateText(textFieldValue.text)
        CommentaryPresenter.getCommentInputViewModel(presenter).updateTextFieldValue(textFieldValue)
    }
}
