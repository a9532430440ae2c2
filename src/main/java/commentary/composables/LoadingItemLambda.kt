package commentary.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b0.a2_2
import g0.n_2

internal object LoadingItemLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ): Unit {
        // The 0x51 mask keeps bits 0, 4 and 6. skipToGroupEnd() replaces the body only when those
        // bits read exactly 16 and skipping is true.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (n_2.O()) {
                n_2.Z(
                    889649610,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-1.<anonymous> (CommentaryPresenter.kt:364)",
                )
            }

            // This uses the same 32 dp top padding and text colour as the reply box prompt, so
            // change both together.
            val modifier = Modifier.padding(top = 32.dp)
            a2_2.b(
                o1.h_2.a(com.flipboard.ui.core.R.string.loading, composer, 0),
                modifier,
                o1.c_2.a(com.flipboard.ui.core.R.color.text_primary_reverse, composer, 0),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.AppTypography.Heading.medium,
                composer,
                48,
                0,
                65528,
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
