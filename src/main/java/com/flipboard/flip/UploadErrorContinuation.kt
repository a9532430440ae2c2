package com.flipboard.flip

/**
 * Reports the upload error to [onError] and emits [ContentState.Failed].
 */
class UploadErrorContinuation(
    private val onError: (Throwable) -> Unit,
    private val error: Throwable,
    private val model: CreateFlipViewModel
) {
    suspend operator fun invoke() {
        // The stored error is passed on unchanged, ahead of emitting Failed.
        onError(error)
        model.contentStateEvents().emit(ContentState.Failed)
    }
}
