/*
 * Resets the input view model's text, mentions and query, then shows the comment list. Unlike
 * CloseNewComment, it leaves the commentary view model's reply target and text alone.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.runtime.MutableState

internal class CommentSubmitted(
    private val presenter: CommentaryPresenter,
    private val screenState: MutableState<CommentaryPresenter.Screen>,
) : () -> Unit {
    /**
     * Used as the submit callback, it clears input before returning to the list.
     */
    override fun invoke() {
        CommentaryPresenter.getCommentInputViewModel(presenter).clear()
        screenState.value = CommentaryPresenter.Screen.CommentList
    }
}
