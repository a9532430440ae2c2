package com.flipboard.composeMigration.presenter

import x1.m0_2

internal class CommentaryPresenterJAB(
    private val presenter: CommentaryPresenter,
) : (m0_2) -> Unit {
    /**
     * Both models get the same edit, plain text to one and the full value to the other.
     */
    override fun invoke(textFieldValue: m0_2) {
        CommentaryPresenter.getCommentaryViewModel(presenter).updateText(textFieldValue.h())
        CommentaryPresenter.getCommentInputViewModel(presenter).updateTextFieldValue(textFieldValue)
    }
}
