/*
 * Result states for a commentary request: idle, loading, or failed with a FailureReason.
 */
package com.flipboard.commentary

import comments.FailureReason

// ===================
// Result types
// ===================

sealed class CommentaryResult {
    object Idle : CommentaryResult()
    object Loading : CommentaryResult()
    class Failure(val failureReason: FailureReason) : CommentaryResult()
}
