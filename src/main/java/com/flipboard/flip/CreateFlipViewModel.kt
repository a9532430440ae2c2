/*
 * Holds the flip screen's state as Compose state and runs the flip. setItem must come first: it
 * stores the item that retry, flip and onError read, shows its ContentState and loads the user and
 * magazines. flip uploads the picture of an "image" item, then flips with the returned image id,
 * moving flipState from Idle through Processing and Flipping to Done or back to Idle; cancel stops
 * that job. States emitted through contentStateEvents replace the shown one and reset flipState.
 */
package com.flipboard.flip

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flipboard.model.FeedItem
import flipboard.service.FlipboardManager
import flipboard.service.Section
import flipboard.service.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import network.NetworkResult
import reporting.reportException
import java.io.IOException

/**
 * Flips one item into one of the user's magazines, with a caption. An image item's picture is
 * uploaded first.
 */
class CreateFlipViewModel : ViewModel() {
    /**
     * Processing covers only the image upload and Flipping the flip call; Done is what makes the
     * presenter finish the activity.
     */
    enum class FlipState { Idle, Processing, Flipping, Done }

    private val flapService = FlipboardManager.instance.flapService
    /**
     * One extra buffer slot lets a single emitted state wait while the collector is busy, so a
     * tryEmit of one value does not fail.
     */
    private val contentStateEvents = MutableSharedFlow<ContentState>(extraBufferCapacity = 1)
    private lateinit var item: FeedItem
    private var flipJob: Job? = null

    val contentState = mutableStateOf<ContentState>(ContentState.Failed)
    val flipState = mutableStateOf(FlipState.Idle)
    val user = mutableStateOf<User?>(null)
    val magazines = mutableStateOf(emptyList<Section>())
    val selectedMagazine = mutableStateOf<Section?>(null)
    val caption = mutableStateOf(TextFieldValue())
    val error = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            contentStateEvents.collect {
                contentState.value = it
                flipState.value = FlipState.Idle
            }
        }
    }

    fun contentStateEvents(): MutableSharedFlow<ContentState> = contentStateEvents

    fun setItem(item: FeedItem) {
        this.item = item
        contentState.value = ContentState.of(item)
        viewModelScope.launch {
            // Magazines change only on a Success result; a failure leaves the previous list, which
            // is empty at first.
            user.value = FlipboardManager.instance.loadUser()
            (flapService.getMagazines() as? NetworkResult.Success)?.let { magazines.value = it.data }
        }
    }

    /** After a failure the item is shown again, ready for another try. */
    fun retry() {
        contentState.value = ContentState.of(item)
        error.value = null
    }

    fun cancel() {
        flipJob?.cancel()
        flipState.value = FlipState.Idle
    }

    fun flip() {
        // Without a selected magazine flip does nothing; the presenter also disables the Flip
        // button then.
        val magazine = selectedMagazine.value ?: return
        flipJob = viewModelScope.launch {
            var imageId: String? = null
            if (item.type == "image") {
                val imageUrl = item.availableImage?.largestAvailableUrl
                    ?: return@launch NoImageUploadContinuation(::onError, this@CreateFlipViewModel)()
                flipState.value = FlipState.Processing
                when (val upload = flapService.uploadImage(imageUrl)) {
                    is NetworkResult.Success -> imageId = upload.data.imageId
                    is NetworkResult.Failure -> return@launch UploadErrorContinuation(
                        ::onError, IOException("image upload failed: ${upload.status ?: upload.cause}"), this@CreateFlipViewModel,
                    )()
                }
            }
            flipState.value = FlipState.Flipping
            // imageId stays null for every type except "image".
            val flipped = flapService.flipItem(item.id.orEmpty(), magazine.remoteId, caption.value.text, imageId)
            // Only a Success whose data reports success true counts; a Failure or a false flag
            // both end in Idle with the fixed message.
            if ((flipped as? NetworkResult.Success)?.data?.success == true) {
                flipState.value = FlipState.Done
            } else {
                flipState.value = FlipState.Idle
                error.value = "Could not flip the item"
            }
        }
    }

    private fun onError(throwable: Throwable) {
        error.value = throwable.message
        reportException(throwable, "flip of item ${item.id}")
    }
}
