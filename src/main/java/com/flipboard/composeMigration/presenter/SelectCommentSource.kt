/*
 * Callback handed to the comment list sheet by CommentaryScreenContent. It passes a non-null
 * CommentarySource to the presenter's onCommentarySourceSelected and then sets the shared
 * screenState to NewComment, so the next render shows the new-comment sheet.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.runtime.MutableState
import com.flipboard.commentary.CommentarySource

internal class SelectCommentSource(
    private val presenter: CommentaryPresenter,
    private val screenState: MutableState<CommentaryPresenter.Screen>,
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
