/*
 * Passes the toxic_comment_confirmation_title string to a2_2.b as the lambda that
 * CommentaryComposables exposes as toxicCommentTitle, with the skip test choosing skipToGroupEnd()
 * instead when it passes.
 */
package commentary.composables

import androidx.compose.runtime.Composer
import b0.a2_2
import g0.n_2
import o1.h_2

internal object ToxicCommentTitleLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The text is emitted unless the masked changed is exactly 2 and skipping is true, in
        // which case skipToGroupEnd() runs.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // For changed = 10, 10 and 0xb is 10, not 2, so control reaches here whatever skipping
            // returns.
            if (n_2.O()) {
                n_2.Z(
                    -764506451,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-7.<anonymous> (CommentaryPresenter.kt:753)",
                )
            }

            // h_2.a runs with the composer before a2_2.b, so the resource is looked up on each
            // pass that reaches this line.
            a2_2.b(h_2.a(com.flipboard.ui.core.R.string.toxic_comment_confirmation_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (n_2.O()) {
                n_2.Y()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
