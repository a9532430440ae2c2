/*
 * Suspending function object taking a CoroutineScope; it only requests focus for the element that
 * the held FocusRequester is attached to.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class RequestCommentFocus (
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and only the focus call runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
