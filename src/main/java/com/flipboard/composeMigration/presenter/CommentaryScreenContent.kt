/*
 * Renders the body of the commentary sheet for whichever CommentaryPresenter.Screen it is given,
 * as a function object that is called with an explicit Composer and a changed mask. CommentList
 * shows the presenter's comment sheet, and NewComment shows the new-comment sheet, which is fed
 * from the presenter's input and commentary view models. Every callback built here receives the
 * same screenState. Through it, choosing a source turns this content from CommentList to
 * NewComment on the next call.
 */
package com.flipboard.composeMigration.presenter


import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import g0.b2_2
import g0.n_2


import mentions.Mention

/**
 * Holds no state of its own: the presenter supplies the sheets and view models, and screenState is
 * shared with every callback that invoke creates.
 */
internal class CommentaryScreenContent(
    private val presenter: CommentaryPresenter,
    private val screenState: MutableState<CommentaryPresenter.Screen>,
) : (CommentaryPresenter.Screen, Composer, Int) -> Unit {
    /**
     * Returns the list the state holds at the moment of the call.
     */
    private fun unwrapCommentList(commentListState: State<List<Mention>>): List<Mention> = commentListState.value

    override fun invoke(
        screen: CommentaryPresenter.Screen,
        composer: Composer,
        changed: Int,
    ) {
        var effectiveChanged = changed
        // When the low bits carry nothing about screen, changed(screen) decides: 4 if it reports
        // a change, else 2.
        if (changed and 0b1110 == 0) {
            effectiveChanged = effectiveChanged or if (composer.changed(screen)) 4 else 2
        }
        // Skips when nothing changed and the composer allows skipping.
        if (effectiveChanged and 0b0101_1011 != 0b10010 || !composer.skipping) {
            if (n_2.O()) {
                n_2.Z(
                    950883253,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.CommentaryPresenter.ContentView.<anonymous>.<anonymous> (CommentaryPresenter.kt:154)",
                )
            }
            // Each branch opens with startReplaceableGroup and its own key and closes with
            // endReplaceableGroup, and the two must stay paired.
            when (screen) {
                CommentaryPresenter.Screen.CommentList -> {
                    composer.startReplaceableGroup(-103711858)
                    // SelectCommentSource records any selection and always moves to NewComment.
                    presenter.CommentsSheetContent(SelectCommentSource(presenter, screenState), composer, 64)
                    composer.endReplaceableGroup()
                }

                CommentaryPresenter.Screen.NewComment -> {
                    composer.startReplaceableGroup(-103711430)
                    // The input view model's suggestions flow, passed through
                    // rememberFlowWithLifecycle, goes in here together with emptyList(); the State
                    // that comes back is read once, through unwrapCommentList, when
                    // NewCommentSheet is called below.
                    val commentListState = b2_2.a(
                        rememberFlowWithLifecycle(CommentaryPresenter.getCommentInputViewModel(presenter).getSuggestions(), null, composer, 8, 2),
                        emptyList(),
                        null,
                        composer,
                        56,
                        2,
                    )
                    // Text and selection are read from the input model each time this branch runs.
                    presenter.NewCommentSheet(
                        CommentaryPresenter.getCommentInputViewModel(presenter).getTextFieldValue().value,
                        CommentaryPresenter.getCommentInputViewModel(presenter).getSelection().value,
                        unwrapCommentList(commentListState),
                        CommentaryPresenter.getCommentaryViewModel(presenter).getContentItem(),
                        CommentaryPresenter.getCommentaryViewModel(presenter).getCommentarySource(),
                        CommentTextChange(presenter),
                        CloseNewComment(presenter, screenState),
                        SubmitComment(presenter, screenState),
                        composer,
                        0x8000240,
                    )
                    composer.endReplaceableGroup()
                }

                else -> {
                    // Any other screen opens and closes an empty group and shows nothing.
                    composer.startReplaceableGroup(-103709466)
                    composer.endReplaceableGroup()
                }
            }
            // This O() check must match the one above, so every Z call is paired with Y.
            if (n_2.O()) {
                n_2.Y()
            }
        } else composer.skipToGroupEnd()
    }
}
