/*
 * Holds ten composable lambdas, each built once through n0.c_2.c and kept in a mutable @JvmField
 * field of a singleton object, so callers share the same instances. Every lambda follows one
 * pattern: it tests its changed bitmask against composer.skipping and either jumps to the group
 * end or runs its body between n_2.Z and n_2.Y calls, each guarded by n_2.O(). One lambda is a
 * lazy-list spacer with a LazyItemScope receiver and one draws nothing. The rest render caption,
 * title, article, loading and error content with fixed sample values and empty callbacks. Only the
 * spacer and empty lambdas have getters; the others are read through their fields.
 */
package com.flipboard.flip

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.flipboard.ui.core.R
import g0.n_2
import o1.h_2
import t.w0_2

// Compose singleton lambdas of the create-flip content screen and its previews.
internal object CreateFlipContentLambdas {
    /**
     * Takes a LazyItemScope receiver as well as composer and changed, so it fits item slots of a
     * lazy list. Its key 570015145 is passed both to n0.c_2.c and to n_2.Z.
     */
    @JvmField
    var itemSpacerLambda = n0.c_2.c(570015145, false) { it: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            // Reached only when changed masked with 0x51 equals 0x10 and the composer is skipping.
            // For example, changed 0x10 masks to 0x10 and skips, while 0x11 masks to 0x11 and runs
            // the else branch.
            composer.skipToGroupEnd()
        } else {
            if (n_2.O()) {
                // Passes the lambda's own key, changed, -1 and a fixed descriptor string; the
                // matching n_2.Y call below has its own n_2.O() guard.
                n_2.Z(570015145, changed, -1, "com.flipboard.flip.ComposableSingletons\$CreateFlipContentScreenKt.lambda-1.<anonymous> (CreateFlipContentScreen.kt:205)")
            }
            // This is the only content: w0_2.a receives a Modifier fixed at 12 dp height and the
            // constant 6, so every item using this lambda gets identical spacing.
            w0_2.a(Modifier.height(12.dp), composer, 6)
            if (n_2.O()) {
                n_2.Y()
            }
        }
    } as (LazyItemScope, Composer, Int) -> Unit

    /**
     * The body holds nothing but the guarded n_2 calls, so callers that need a (Composer, Int) ->
     * Unit get one that emits no content.
     */
    @JvmField
    var emptyLambda = n0.c_2.c(-244253264, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Every lambda below uses the same 0xb test. Changed 2 masks to 2 and skips when the
            // composer is skipping, while changed 3 masks to 3 and runs the body.
            composer.skipToGroupEnd()
        } else {
            if (n_2.O()) {
                n_2.Z(-244253264, changed, -1, "com.flipboard.flip.ComposableSingletons\$CreateFlipContentScreenKt.lambda-2.<anonymous> (CreateFlipContentScreen.kt:793)")
            }
            if (n_2.O()) {
                n_2.Y()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * A caption sample whose third Caption argument is true; captionNoFlagPreviewLambda differs
     * only in that value being false.
     */
    @JvmField
    var captionPreviewLambda = n0.c_2.c(-490710705, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (n_2.O()) {
                n_2.Z(-490710705, changed, -1, "com.flipboard.flip.ComposableSingletons\$CreateFlipContentScreenKt.lambda-3.<anonymous> (CreateFlipContentScreen.kt:842)")
            }
            // The second argument is an empty lambda, so any callback does nothing, and 0x30 is
            // passed as the changed value for this call.
            CaptionContentItem(
                ContentState.Caption("", "Caption", true, "Flip Name", "Author Name", "", "", "", 0L),
                {},
                composer,
                0x30
            )
            if (n_2.O()) {
                n_2.Y()
            }
        }
    } as (Composer, Int) -> Unit

    @JvmField
    var captionNoFlagPreviewLambda = n0.c_2.c(-1831830556, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (n_2.O()) {
                n_2.Z(-1831830556, changed, -1, "com.flipboard.flip.ComposableSingletons\$CreateFlipContentScreenKt.lambda-4.<anonymous> (CreateFlipContentScreen.kt:866)")
            }
            // The same sample as captionPreviewLambda except the third argument is false, so the
            // two lambdas cover both values of that flag.
            CaptionContentItem(
                ContentState.Caption("", "Caption", false, "Flip Name", "Author Name", "", "", "", 0L),
                {},
                composer,
                0x30
            )
            if (n_2.O()) {
                n_2.Y()
            }
        }
    } as (Composer, Int) -> Unit

    @JvmField
    var titlePreviewLambda = n0.c_2.c(-10063859, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (n_2.O()) {
                n_2.Z(-10063859, changed, -1, "com.flipboard.flip.ComposableSingletons\$CreateFlipContentScreenKt.lambda-5.<anonymous> (CreateFlipContentScreen.kt:890)")
            }
            // The title sample leaves its first, fifth and seventh strings empty and ends with 0L,
            // like the other samples in this object.
            TitleContentItem(
                ContentState.Title("", "Title", "Description", "Author", "", "Publisher Name", "", 0L),
                {},
                composer,
                0x30
            )
            if (n_2.O()) {
                n_2.Y()
            }
        }
    } as (Composer, Int) -> Unit

    @JvmField
    var articlePreviewLambda = n0.c_2.c(365591682, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (n_2.O()) {
                n_2.Z(365591682, changed, -1, "com.flipboard.flip.ComposableSingletons\$CreateFlipContentScreenKt.lambda-6.<anonymous> (CreateFlipContentScreen.kt:913)")
            }
            // The article sample leaves its first two and its sixth to eighth strings empty, with
            // 0L as the last field.
            ArticleContentItem(
                ContentState.Article("", "", "Article Title", "Flip Name", "Item Attribution", "", "", "", 0L),
                {},
                composer,
                0x30
            )
            if (n_2.O()) {
                n_2.Y()
            }
        }
    } as (Composer, Int) -> Unit

    @JvmField
    var processingStateLambda = n0.c_2.c(-2045377062, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (n_2.O()) {
                n_2.Z(-2045377062, changed, -1, "com.flipboard.flip.ComposableSingletons\$CreateFlipContentScreenKt.lambda-7.<anonymous> (CreateFlipContentScreen.kt:937)")
            }
            // Both texts are looked up by h_2.a from R.string ids, each call passing the composer
            // and 0. An empty callback follows, and 0x180 is passed as changed instead of the 0x30
            // used by the item samples.
            LoadingStateContent(
                h_2.a(R.string.flip_compose_loading_state_processing_title, composer, 0),
                h_2.a(R.string.flip_compose_loading_state_processing_description, composer, 0),
                {},
                composer,
                0x180
            )
            if (n_2.O()) {
                n_2.Y()
            }
        }
    } as (Composer, Int) -> Unit

    @JvmField
    var errorImageStateLambda = n0.c_2.c(-164226356, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (n_2.O()) {
                n_2.Z(-164226356, changed, -1, "com.flipboard.flip.ComposableSingletons\$CreateFlipContentScreenKt.lambda-8.<anonymous> (CreateFlipContentScreen.kt:952)")
            }
            // Shares the error title resource with errorWebStateLambda; only the description
            // resource differs.
            ErrorStateContent(
                h_2.a(R.string.flip_compose_loading_state_error_title, composer, 0),
                h_2.a(R.string.flip_compose_loading_state_error_image_description, composer, 0),
                {},
                composer,
                0x180
            )
            if (n_2.O()) {
                n_2.Y()
            }
        }
    } as (Composer, Int) -> Unit

    @JvmField
    var flipLoadingStateLambda = n0.c_2.c(1013463559, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (n_2.O()) {
                n_2.Z(1013463559, changed, -1, "com.flipboard.flip.ComposableSingletons\$CreateFlipContentScreenKt.lambda-9.<anonymous> (CreateFlipContentScreen.kt:967)")
            }
            // Same shape as processingStateLambda, with the flip title and description resources
            // in place of the processing ones.
            LoadingStateContent(
                h_2.a(R.string.flip_compose_loading_state_flip_title, composer, 0),
                h_2.a(R.string.flip_compose_loading_state_flip_description, composer, 0),
                {},
                composer,
                0x180
            )
            if (n_2.O()) {
                n_2.Y()
            }
        }
    } as (Composer, Int) -> Unit

    @JvmField
    var errorWebStateLambda = n0.c_2.c(1810791103, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (n_2.O()) {
                n_2.Z(1810791103, changed, -1, "com.flipboard.flip.ComposableSingletons\$CreateFlipContentScreenKt.lambda-10.<anonymous> (CreateFlipContentScreen.kt:982)")
            }
            // The description comes from h_2.b, which gets the format resource id, an Array<Any>
            // holding the single string twitter.com, the composer and 0x40.
            ErrorStateContent(
                h_2.a(R.string.flip_compose_loading_state_error_title, composer, 0),
                h_2.b(
                    R.string.flip_compose_loading_state_error_web_description_format,
                    arrayOf<Any>("twitter.com"),
                    composer,
                    0x40
                ),
                {},
                composer,
                0x180
            )
            if (n_2.O()) {
                n_2.Y()
            }
        }
    } as (Composer, Int) -> Unit

    fun getItemSpacerLambda(): (LazyItemScope, Composer, Int) -> Unit {
        return itemSpacerLambda
    }

    /**
     * Like the getter above, it reads the mutable emptyLambda field on each call rather than a
     * copy taken at startup.
     */
    fun getEmptyLambda(): (Composer, Int) -> Unit {
        return emptyLambda
    }
}
