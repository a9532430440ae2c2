/*
 * Holds either no data yet or a loaded FlapResult for a commentary list.
 */
package com.flipboard.commentary

import com.flipboard.networking.flap.data.FlapResult

sealed class CommentaryUiState {
    object Empty : CommentaryUiState() // When first initialize
    class Loaded(val flapResult: FlapResult) : CommentaryUiState()
}
