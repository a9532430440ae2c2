/*
 * Pairs a DefaultLifecycleObserver, exposed as lifecycleOwner, with a composable Content() entry
 * point.
 */
package commentary.composables

import androidx.compose.runtime.Composable
import androidx.lifecycle.DefaultLifecycleObserver

interface CommentaryHost {
    val lifecycleOwner: DefaultLifecycleObserver

    @Composable
    fun Content()
}
