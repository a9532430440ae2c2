/*
 * Submit callback for the new-comment sheet: it asks the presenter's commentary view model to
 * submit to the presenter's comment target, with the input view model's current selection and a
 * false flag, and passes a CommentSubmitted built from the same presenter and screenState.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.runtime.MutableState

internal class SubmitComment(
    private val presenter: CommentaryPresenter,
    private val screenState: MutableState<CommentaryPresenter.Screen>,
) : () -> Unit {
    /**
     * Target and selection are read at submit time, and CommentSubmitted is handed over as the
     * callback.
     */
    override fun invoke() {
        CommentaryPresenter.getCommentaryViewModel(presenter).submitComment(
            CommentaryPresenter.getCommentTarget(presenter),
            CommentaryPresenter.getCommentInputViewModel(presenter).getSelection().value,
            false,
            CommentSubmitted(presenter, screenState),
        )
    }
}
