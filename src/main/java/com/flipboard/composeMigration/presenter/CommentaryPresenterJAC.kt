package com.flipboard.composeMigration.presenter

import g0.w0_2

internal class CommentaryPresenterJAC(
    private val presenter: CommentaryPresenter,
    private val screenState: w0_2<CommentaryPresenter.Screen>,
) : () -> Unit {
    /**
     * The screen switches first, then input is cleared, then the close callback runs, all
     * unconditionally.
     */
    override fun invoke() {
        screenState.value = CommentaryPresenter.Screen.CommentList
        CommentaryPresenter.getCommentInputViewModel(presenter).clear()
        CommentaryPresenter.onNewCommentClosed(presenter)
    }
}
