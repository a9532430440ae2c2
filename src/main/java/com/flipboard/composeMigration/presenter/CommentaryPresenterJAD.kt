package com.flipboard.composeMigration.presenter

import androidx.compose.runtime.MutableState

internal class CommentaryPresenterJAD(
    private val presenter: CommentaryPresenter,
    private val screenState: MutableState<CommentaryPresenter.Screen>,
) : () -> Unit {
    /**
     * Target and selection are read at submit time, and JADA is handed over as the callback.
     */
    override fun invoke() {
        CommentaryPresenter.getCommentaryViewModel(presenter).submitComment(
            CommentaryPresenter.getCommentTarget(presenter),
            CommentaryPresenter.getCommentInputViewModel(presenter).getSelection().value,
            false,
            CommentaryPresenterJADA(presenter, screenState),
        )
    }
}
