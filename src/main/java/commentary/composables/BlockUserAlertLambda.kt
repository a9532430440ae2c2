/*
 * Passes the block_user_alert_message string, resolved by h_2.a with the composer, to a2_2.b. When
 * the changed mask and composer.skipping allow a skip, it calls skipToGroupEnd() instead.
 * CommentaryComposables registers this lambda as blockUserAlert under the same key that is passed
 * to n_2.Z.
 */
package commentary.composables

import androidx.compose.runtime.Composer
import b0.a2_2
import g0.n_2
import o1.h_2

internal object BlockUserAlertLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // 0xb equals 0b1011. A masked result of 2, together with skipping true, sends control to
        // skipToGroupEnd() and no text is drawn.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (n_2.O()) {
                n_2.Z(
                    -2040093247,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-9.<anonymous> (CommentaryPresenter.kt:780)",
                )
            }

            // Apart from the string, the composer and the closing 0, 0, 131070, every argument is
            // null, 0, 0L or false, which is the same list the other string lambdas pass.
            a2_2.b(h_2.a(com.flipboard.ui.core.R.string.block_user_alert_message, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (n_2.O()) {
                n_2.Y()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
