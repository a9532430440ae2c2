package com.flipboard.composeMigration.presenter

import g0.w0_2

internal class CommentaryPresenterJADA(
    private val presenter: CommentaryPresenter,
    private val screenState: w0_2<CommentaryPresenter.Screen>,
) : () -> Unit {
    /**
     * Used as the submit callback, it clears input before returning to the list.
     */
    override fun invoke() {
        CommentaryPresenter.getCommentInputViewModel(presenter).clear()
        screenState.value = CommentaryPresenter.Screen.CommentList
    }
}
