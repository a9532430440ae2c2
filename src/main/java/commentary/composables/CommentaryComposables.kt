/*
 * Holds eleven composable lambdas. Each one is built by n0.c_2.c from a group key, false and one
 * of the lambda objects in this package, then cast to its function type. Kotlin sets up these
 * fields in declaration order the first time the object is accessed. Each key here equals the key
 * its lambda passes to n_2.Z, so keep the two equal when you edit either.
 */
package commentary.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

// Each entry wraps its lambda in a composable lambda instance under a fixed group key.
internal object CommentaryComposables {

    /**
     * loadingItem, spacerItem and replyBoxItem take LazyItemScope first, which matches the three
     * item lambdas. The other eight take only Composer and Int.
     */
    var loadingItem: (LazyItemScope, Composer, Int) -> Unit =
        n0.c_2.c(889649610, false, LoadingItemLambda) as (LazyItemScope, Composer, Int) -> Unit
    var spacerItem: (LazyItemScope, Composer, Int) -> Unit =
        n0.c_2.c(-919429925, false, SpacerItemLambda) as (LazyItemScope, Composer, Int) -> Unit
    var replyBoxItem: (LazyItemScope, Composer, Int) -> Unit =
        n0.c_2.c(-1067565697, false, ReplyBoxItemLambda) as (LazyItemScope, Composer, Int) -> Unit

    var commentIcon: (Composer, Int) -> Unit =
        n0.c_2.c(1333586950, false, CommentIconLambda) as (Composer, Int) -> Unit

    var areYouSureDialog: (Composer, Int) -> Unit =
        n0.c_2.c(904908357, false, AreYouSureDialogLambda) as (Composer, Int) -> Unit
    var removeCommentAlert: (Composer, Int) -> Unit =
        n0.c_2.c(-63052572, false, RemoveCommentAlertLambda) as (Composer, Int) -> Unit
    var toxicCommentTitle: (Composer, Int) -> Unit =
        n0.c_2.c(-764506451, false, ToxicCommentTitleLambda) as (Composer, Int) -> Unit
    var confirmAreYouSure: (Composer, Int) -> Unit =
        n0.c_2.c(-1926482752, false, ConfirmAreYouSureLambda) as (Composer, Int) -> Unit
    var blockUserAlert: (Composer, Int) -> Unit =
        n0.c_2.c(-2040093247, false, BlockUserAlertLambda) as (Composer, Int) -> Unit
    /**
     * areYouSureDialogTwo wraps AreYouSureTextLambda, whose text is the same as the text of
     * areYouSureDialog and confirmAreYouSure.
     */
    var areYouSureDialogTwo: (Composer, Int) -> Unit =
        n0.c_2.c(-1872289458, false, AreYouSureTextLambda) as (Composer, Int) -> Unit
    var reportAuthorAlert: (Composer, Int) -> Unit =
        n0.c_2.c(1454716909, false, ReportAuthorAlertLambda) as (Composer, Int) -> Unit
}
