/*
 * Passes the report_author_alert_message string to a2_2.b. CommentaryComposables registers this
 * lambda as reportAuthorAlert under the key passed to n_2.Z. The body runs unless the masked
 * changed is 2 and composer.skipping is true, and n_2.Z and n_2.Y wrap it only when n_2.O()
 * returns true.
 */
package commentary.composables

import androidx.compose.runtime.Composer
import b0.a2_2
import g0.n_2
import o1.h_2

internal object ReportAuthorAlertLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // With 0xb = 0b1011, a changed of 2 or 6 both mask to 2. Either value lets skipToGroupEnd()
        // run instead when skipping is true.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // changed = 1 masks to 1, so control reaches this branch even when skipping is true.
            if (n_2.O()) {
                n_2.Z(
                    1454716909,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-11.<anonymous> (CommentaryPresenter.kt:802)",
                )
            }

            a2_2.b(h_2.a(com.flipboard.ui.core.R.string.report_author_alert_message, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (n_2.O()) {
                n_2.Y()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
