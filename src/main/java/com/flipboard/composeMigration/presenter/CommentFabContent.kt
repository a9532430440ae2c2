/*
 * Draws the floating comment button inside the AnimatedVisibility that CommentsSheet shows while
 * the list isn't loading. It builds the click action and resolves the text colour. Then it passes
 * both, with the comment icon, to i0_2.a.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import b0.i0_2

import com.flipboard.commentary.CommentarySource

import g0.n_2

import comments.CommentItem

import commentary.composables.CommentaryComposables

import o1.c_2


internal class CommentFabContent(
    private val onSelect: (CommentarySource?) -> Unit,
    private val item: CommentItem,
    ) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * Runs as AnimatedVisibility's content whenever that composes; each run makes a fresh
     * CommentFabClick around the same onSelect and item.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // This O() check must match the one below, so every Z call is paired with Y.
        if (n_2.O()) {
            n_2.Z(1282809604, changed, -1, "com.flipboard.composeMigration.presenter.CommentaryPresenter.CommentsSheetContent.<anonymous>.<anonymous> (CommentaryPresenter.kt:595)")
        }
        // The color is resolved from the brand red resource on each call.
        val textColor = c_2.a(com.flipboard.ui.core.R.color.brand_red, composer, 0)
        // Selection goes through CommentFabClick, so item.attribution is read at click time rather
        // than now.
        i0_2.a(
            CommentFabClick(onSelect, item),
            null,
            null,
            null,
            textColor,
            0L,
            null,
            CommentaryComposables.commentIcon,
            composer,
            12582912,
            110,
        )
        if (n_2.O()) {
            n_2.Y()
        }
    }
}
