package commentary.composables

import androidx.compose.runtime.Composer
import b0.a2_2
import g0.n_2
import o1.h_2

internal object RemoveCommentAlertLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // 0xb keeps three bits, so values such as 2, 6 or 18 all mask to 2. With skipping true,
        // each of them skips the text.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (n_2.O()) {
                // This key must stay equal to the one removeCommentAlert registers, or the two no
                // longer pair.
                n_2.Z(
                    -63052572,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-6.<anonymous> (CommentaryPresenter.kt:727)",
                )
            }

            a2_2.b(h_2.a(com.flipboard.ui.core.R.string.remove_comment_alert_message, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (n_2.O()) {
                n_2.Y()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
