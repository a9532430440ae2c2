/*
 * Callback that calls reset and then refresh on the presenter's commentary view model, which is
 * looked up again on every call.
 */
package com.flipboard.composeMigration.presenter

internal class ReloadCommentary(private val presenter: CommentaryPresenter) : () -> Unit {
    /**
     * Reset always runs before refresh on the same commentary view model.
     */
    override fun invoke() {
        CommentaryPresenter.getCommentaryViewModel(presenter).reset()
        CommentaryPresenter.getCommentaryViewModel(presenter).refresh()
    }
}
