package com.flipboard.flip

/**
 * Reports a missing image to [onError] and emits [ContentState.Failed].
 */
class NoImageUploadContinuation(
    private val onError: (Throwable) -> Unit,
    private val model: CreateFlipViewModel
) {
    suspend operator fun invoke(): Unit {
        // The error is reported before Failed is emitted, even if emission suspends.
        onError(RuntimeException("No Image"))
        model.contentStateEvents().emit(ContentState.Failed)
    }
}
