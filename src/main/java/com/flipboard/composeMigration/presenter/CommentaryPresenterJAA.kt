package com.flipboard.composeMigration.presenter

import com.flipboard.commentary.CommentarySource

import g0.w0_2

internal class CommentaryPresenterJAA(
    private val presenter: CommentaryPresenter,
    private val screenState: w0_2<CommentaryPresenter.Screen>,
) : (CommentarySource?) -> Unit {
    override fun invoke(submittedComment: CommentarySource?) {
        // A null source records no selection and only switches screens.
        if (submittedComment != null) {
            CommentaryPresenter.onCommentarySourceSelected(presenter, submittedComment)
        }
        // Runs on every call, so the screen moves to NewComment with or without a source.
        screenState.value = CommentaryPresenter.Screen.NewComment
    }
}
