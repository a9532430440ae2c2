/*
 * Passes the are_you_sure string, looked up by h_2.a, to a2_2.b as the body of a composable
 * lambda, unless the skip test sends control to skipToGroupEnd(). The calls to n_2.Z and n_2.Y
 * wrap that body, and each runs only when n_2.O() returns true.
 */
package commentary.composables

import androidx.compose.runtime.Composer
import b0.a2_2
import g0.n_2
import o1.h_2

internal object AreYouSureDialogLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Only bits 0, 1 and 3 of changed are tested. A result of 2 together with skipping true
        // runs skipToGroupEnd() instead of the text.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (n_2.O()) {
                // Key 904908357 is the same key CommentaryComposables registers for
                // areYouSureDialog.
                n_2.Z(
                    904908357,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-5.<anonymous> (CommentaryPresenter.kt:724)",
                )
            }

            a2_2.b(h_2.a(com.flipboard.ui.core.R.string.are_you_sure, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (n_2.O()) {
                n_2.Y()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
