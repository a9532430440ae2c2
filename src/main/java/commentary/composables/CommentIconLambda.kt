package commentary.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import g0.n_2
import o1.f_2

internal object CommentIconLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // A masked changed of 2 together with skipping true is the only case that bypasses
        // the icon.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (n_2.O()) {
                n_2.Z(
                    1333586950,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-4.<anonymous> (CommentaryPresenter.kt:601)",
                )
            }

            // Key 1333586950 above must match commentIcon. The icon is tinted white.
            b0.l0_2.b(f_2.d(com.flipboard.ui.core.R.drawable.ic_blnc_comment, composer, 0), "", null, Color.White.value.toLong(), composer, 3128, 4)

            if (n_2.O()) {
                n_2.Y()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
