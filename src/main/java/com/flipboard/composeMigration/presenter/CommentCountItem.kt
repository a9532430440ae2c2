/*
 * Lazy-list item body that draws the comment-count header for a count fixed at construction.
 * CommentsSheet makes one from comments.size on each composition, so a changed list brings a new
 * instance with the new count.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import g0.n_2

/**
 * Holds only count, and zero or negative values pass through unchecked.
 */
internal class CommentCountItem(private val count: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips when nothing changed and the composer allows skipping.
        if (changed and 0b0101_0001 != 0b10000 || !composer.skipping) {
            // This O() check must match the one below, so every Z call is paired with Y.
            if (n_2.O()) {
                n_2.Z(1189907389, changed, -1, "com.flipboard.composeMigration.presenter.CommentaryPresenter.commentCountItem.<anonymous> (CommentaryPresenter.kt:521)")
            }
            // commentCountContent words it: 1 gives "1 comment", while 0 or 5 give "0 comments" or
            // "5 comments".
            commentCount(count, composer, 0)
            if (n_2.O()) {
                n_2.Y()
            }
        } else composer.skipToGroupEnd()
    }
}
