@file:OptIn(InternalComposeApi::class)

package commentary.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import b0.a2_2
import g0.i_2
import g0.n_2
import g0.o2_2
import j1.w_2
import l1.g_2
import t.e_2

internal object ReplyBoxItemLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ): Unit {
        // Bits 0, 4 and 6 of changed must read exactly 16, with skipping true, before
        // skipToGroupEnd() replaces the whole box.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (n_2.O()) {
                n_2.Z(
                    -1067565697,
                    changed,
                    -1,
                    "com.flipboard.composeMigration.presenter.ComposableSingletons\$" +
                        "CommentaryPresenterKt.lambda-3.<anonymous> (CommentaryPresenter.kt:566)",
                )
            }

            val boxModifier = Modifier.fillMaxWidth()

            // Box layout: measure policy, composition locals and layout node creation
            composer.startReplaceableGroup(733328855)
            val measurePolicy = e_2.h(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            // These three reads feed the o2_2.b calls below, paired in order with uiNode.b(), c()
            // and f().
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val uiNode = g_2.g0
            val factory = uiNode.a()
            val content = w_2.a(boxModifier)
            if (composer.applier !is Applier<*>) {
                i_2.c()
            }
            composer.startReusableNode()
            // factory is fetched on every pass but is only handed to createNode() when inserting is
            // true; otherwise useNode() runs.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = o2_2.a(composer)
            o2_2.b(updater, measurePolicy, uiNode.d())
            o2_2.b(updater, density, uiNode.b())
            o2_2.b(updater, layoutDirection, uiNode.c())
            o2_2.b(updater, viewConfiguration, uiNode.f())
            composer.enableReusing()
            // content wraps boxModifier, so the fillMaxWidth setting from above applies here.
            content(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            val textModifier = t.g_2.a.a(
                Modifier.padding(top = 32.dp),
                Alignment.Center,
            )
            a2_2.b(
                o1.h_2.a(com.flipboard.ui.core.R.string.type_your_reply_initial, composer, 0),
                textModifier,
                o1.c_2.a(com.flipboard.ui.core.R.color.text_primary_reverse, composer, 0),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                theme.AppTypography.Body.small,
                composer,
                0,
                0,
                65528,
            )

            // The three endReplaceableGroup() calls pair by count with the three
            // startReplaceableGroup() calls above, with endNode() after the first. Keep the counts
            // equal when adding or removing a group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            if (n_2.O()) {
                n_2.Y()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
