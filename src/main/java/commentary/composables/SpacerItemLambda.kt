package commentary.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import g0.n_2
import r0.h_2
import t.t0_2
import t.w0_2

internal object SpacerItemLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$item`: LazyItemScope,
        composer: Composer,
        changed: Int,
    ): Unit {
        // Under the 0x51 mask, a changed of 16 and one of 48 both give 16. With skipping true,
        // either one skips the spacer.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (n_2.O()) {
                n_2.Z(
                    -919429925,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-2.<anonymous> (CommentaryPresenter.kt:561)",
                )
            }

            // This item draws only a fixed 48 dp from t0_2.o on h_2.k0.
            w0_2.a(
                t0_2.o(
                    h_2.k0,
                    d2.h_2.p(48),
                ),
                composer,
                6,
            )

            if (n_2.O()) {
                n_2.Y()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
