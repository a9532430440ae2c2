/*
 * Passes the are_you_sure string to a2_2.b, the same resource and call as AreYouSureDialogLambda
 * and ConfirmAreYouSureLambda, so the three differ only in their group key. CommentaryComposables
 * exposes this lambda as areYouSureDialogTwo.
 */
package commentary.composables

import androidx.compose.runtime.Composer
import b0.a2_2
import g0.n_2
import o1.h_2

internal object AreYouSureTextLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Bits 0, 1 and 3 survive the 0xb mask. The text is skipped only when they equal 2 and
        // skipping returns true.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (n_2.O()) {
                n_2.Z(
                    -1872289458,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-10.<anonymous> (CommentaryPresenter.kt:799)",
                )
            }

            a2_2.b(h_2.a(com.flipboard.ui.core.R.string.are_you_sure, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (n_2.O()) {
                n_2.Y()
            }
        } else {
            // Only skipToGroupEnd() runs on this path, so neither n_2.Z nor n_2.Y is called
            // without the other.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
