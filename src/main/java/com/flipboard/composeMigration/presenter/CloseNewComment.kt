/*
 * Handles leaving the new-comment sheet without sending. It shows the comment list again, empties
 * the input view model, and drops the reply target and typed text from the commentary view model.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.runtime.MutableState

internal class CloseNewComment(
    private val presenter: CommentaryPresenter,
    private val screenState: MutableState<CommentaryPresenter.Screen>,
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
