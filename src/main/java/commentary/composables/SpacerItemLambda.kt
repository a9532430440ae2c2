package commentary.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import g0.n_2
import t.w0_2

internal object SpacerItemLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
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

            // This item draws only a fixed 48 dp height on Modifier.
            w0_2.a(
                Modifier.height(
                    48.dp,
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
