/*
 * Holds three composable lambdas for the custom feed: a search title text, a search icon with its
 * label, and a following-section toggle. Each property is set by passing a fixed key, false and a
 * private singleton object to n0.c_2.c, then casting the result to (Composer, Int) -> Unit. Each
 * singleton's invoke forwards to render. Render either skips its group or draws, and it brackets
 * the drawing with g0.n_2.Z and g0.n_2.Y when g0.n_2.O() is true.
 */
package com.flipboard.customFeed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import b0.a2_2

object CustomFeedComposables {

    /**
     * The key -2074499619 is the same one that render passes to g0.n_2.Z. The other two properties
     * pair their keys the same way, so a changed key must be changed in both places.
     */
    @JvmField
    var searchTitleLambda: (Composer, Int) -> Unit =
        n0.c_2.c(-2074499619, false, SearchTitleComposable) as (Composer, Int) -> Unit

    @JvmField
    var searchLabelLambda: (Composer, Int) -> Unit =
        n0.c_2.c(-1600980676, false, SearchLabelComposable) as (Composer, Int) -> Unit

    @JvmField
    var toggleLambda: (Composer, Int) -> Unit =
        n0.c_2.c(-155336738, false, ToggleComposable) as (Composer, Int) -> Unit

    /**
     * Only the title and label lambdas have getters; toggleLambda is reached through its field.
     */
    fun getSearchTitleLambda() = searchTitleLambda
    fun getSearchLabelLambda() = searchLabelLambda

    private object SearchTitleComposable : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            render(composer, changed)
        }

        fun render(composer: Composer, changed: Int) {
            // The mask keeps bits 0, 1 and 3. For example, changed = 6 gives 6 and 0xb = 2, and
            // changed = 3 gives 3. Only a result of 2, together with composer.skipping, calls
            // skipToGroupEnd() and renders nothing.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (g0.n_2.O()) g0.n_2.Z(-2074499619, changed, -1, "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedViewsKt.lambda-1.<anonymous> (CustomFeedViews.kt:498)")
            a2_2.b(
                o1.h_2.a(com.flipboard.ui.core.R.string.add_more_search_title, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
                composer, 0, 1572864, 65534,
            )
            // Y runs under the same O() check as the Z call above, so the two calls stay paired.
            if (g0.n_2.O()) g0.n_2.Y()
        }
    }

    private object SearchLabelComposable : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            render(composer, changed)
        }

        fun render(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (g0.n_2.O()) g0.n_2.Z(-1600980676, changed, -1, "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedViewsKt.lambda-2.<anonymous> (CustomFeedViews.kt:491)")
            // The add_more_search_title string doubles as the icon's content description, and the
            // icon is tinted with the text_primary color.
            b0.l0_2.a(Icons.Outlined.Search, o1.h_2.a(com.flipboard.ui.core.R.string.add_more_search_title, composer, 0), null, o1.c_2.a(com.flipboard.ui.core.R.color.text_primary, composer, 0), composer, 0, 4)
            if (g0.n_2.O()) g0.n_2.Y()
        }
    }

    private object ToggleComposable : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            render(composer, changed)
        }

        fun render(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (g0.n_2.O()) g0.n_2.Z(-155336738, changed, -1, "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedViewsKt.lambda-3.<anonymous> (CustomFeedViews.kt:981)")
            // Draws the switch fixed to the following section and passes an empty callback, so
            // taps run no code here.
            followingOrRecommendedTextSwitch(isFollowingSection = true, {}, composer, 54, 0)
            if (g0.n_2.O()) g0.n_2.Y()
        }
    }
}
