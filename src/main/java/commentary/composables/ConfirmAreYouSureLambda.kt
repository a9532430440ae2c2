/*
 * Passes the are_you_sure string to a2_2.b as the body that CommentaryComposables registers as
 * confirmAreYouSure, or calls skipToGroupEnd() when the skip test passes. The body sits between
 * n_2.Z and n_2.Y, and both are gated on n_2.O().
 */
package commentary.composables

import androidx.compose.runtime.Composer
import b0.a2_2
import g0.n_2
import o1.h_2

internal object ConfirmAreYouSureLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Bits 0, 1 and 3 are tested. Any changed masking to 2, with skipping true, skips the text.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (n_2.O()) {
                n_2.Z(
                    -1926482752,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-8.<anonymous> (CommentaryPresenter.kt:777)",
                )
            }

            a2_2.b(h_2.a(com.flipboard.ui.core.R.string.are_you_sure, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (n_2.O()) {
                n_2.Y()
            }
        } else {
            // Reached for changed = 34 only while skipping is true, because 34 and 0xb gives 2.
            // For changed = 3 the mask gives 3, so the body runs instead.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
