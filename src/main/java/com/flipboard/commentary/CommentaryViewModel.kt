/*
 * Keeps one item's comment list, loading flag, last outcome and held-back toxic comment, and runs
 * every server call in viewModelScope through CommentaryRepository. setItem must come before
 * refresh or any action, since they read the lateinit item. Successful posts and moderation
 * actions end in refresh, which reloads the list.
 */
package com.flipboard.commentary

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.flipboard.data.models.Commentary
import comments.FailureReason
import flipboard.model.FeedItem
import flipboard.service.FlipboardManager
import kotlinx.coroutines.launch
import mentions.Mention

/**
 * The comments of one item and what a person does with them. Made by the activity's default
 * factory; the presenter hands it the item.
 */
class CommentaryViewModel : ViewModel() {
    private val repository = CommentaryRepository(FlipboardManager.instance.flapService)
    private lateinit var item: FeedItem
    private var text = ""
    /**
     * Retries the last toxic-flagged post with confirmed set; confirmToxicComment takes it out
     * before running it, so it runs at most once.
     */
    private var pendingComment: (() -> Unit)? = null

    val comments = mutableStateOf(emptyList<Commentary>())
    val isLoading = mutableStateOf(false)
    val result = mutableStateOf<CommentaryResult>(CommentaryResult.Idle)

    /** Set while a comment the server judged toxic waits for the person's confirmation. */
    val isToxicPending = mutableStateOf(false)
    val userid = mutableStateOf<String?>(null)
    private val commentarySource = mutableStateOf<CommentarySource?>(null)

    fun setItem(item: FeedItem) {
        this.item = item
    }

    fun getContentItem(): FeedItem = item

    fun getCommentarySource(): CommentarySource? = commentarySource.value

    fun select(source: CommentarySource?) {
        commentarySource.value = source
    }

    fun updateText(text: String) {
        this.text = text
    }

    fun reset() {
        comments.value = emptyList()
        result.value = CommentaryResult.Idle
    }

    fun refresh() {
        isLoading.value = true
        viewModelScope.launch {
            // The user id is fetched only while still null, so later refreshes skip it; a null
            // user leaves it null and it is tried again on the next refresh.
            if (userid.value == null) userid.value = FlipboardManager.instance.loadUser()?.userid
            val loaded = repository.getComments(item.id.orEmpty())
            // A failed load keeps the comments already shown and only reports a network failure;
            // isLoading is cleared either way.
            if (loaded != null) comments.value = loaded else result.value = CommentaryResult.Failure(FailureReason.Network)
            isLoading.value = false
        }
    }

    /**
     * Posts the typed text, naming the [selection] of mentioned people, as a reply to [target] (a
     * comment id; null comments on the item itself).
     * Empty text is refused; a toxic judgement waits for [confirmToxicComment]; [onDone] runs once
     * the comment is stored.
     */
    fun submitComment(target: String?, selection: List<Mention>, confirmed: Boolean, onDone: () -> Unit) {
        // Whitespace-only text counts as empty: "  " trims to "" and is refused before any
        // request.
        val text = text.trim()
        if (text.isEmpty()) {
            result.value = CommentaryResult.Failure(FailureReason.EmptyText)
            return
        }
        result.value = CommentaryResult.Loading
        viewModelScope.launch {
            val posted = repository.postComment(item.id.orEmpty(), text, selection, target, confirmed)
            when {
                // Order matters: a toxic reply waits for confirmation even when success is false,
                // so only a missing reply or a non-toxic unsuccessful one is a network failure.
                posted == null || !posted.success && !posted.toxic -> result.value = CommentaryResult.Failure(FailureReason.Network)
                posted.toxic -> {
                    // The retry captures target, selection and onDone but re-reads the text field
                    // when it runs, so edits made while the dialog is open are what gets sent.
                    pendingComment = { submitComment(target, selection, true, onDone) }
                    isToxicPending.value = true
                    result.value = CommentaryResult.Failure(FailureReason.Toxic)
                }
                else -> {
                    result.value = CommentaryResult.Idle
                    commentarySource.value = null
                    onDone()
                    refresh()
                }
            }
        }
    }

    /** Sends the held-back comment again, flagged as confirmed; or drops it. */
    fun confirmToxicComment(send: Boolean) {
        isToxicPending.value = false
        val pending = pendingComment
        pendingComment = null
        // Cancelling returns the result to Idle; sending runs the retry, which sets Loading
        // itself.
        if (send) pending?.invoke() else result.value = CommentaryResult.Idle
    }

    fun removeComment(comment: Commentary) = act { repository.removeComment(item.id.orEmpty(), comment.id) }

    fun reportAuthor(comment: Commentary) = act { repository.reportComment(item.id.orEmpty(), comment.id) }

    /**
     * A comment without a user id counts as a failed block, and no request is made.
     */
    fun blockUser(comment: Commentary) = act { comment.userid?.let { repository.blockUser(it) } == true }

    /**
     * Shared by remove, report and block: Loading first, then Idle plus a reload on success, or a
     * network failure otherwise.
     */
    private fun act(request: suspend () -> Boolean) {
        result.value = CommentaryResult.Loading
        viewModelScope.launch {
            if (request()) {
                result.value = CommentaryResult.Idle
                refresh()
            } else {
                result.value = CommentaryResult.Failure(FailureReason.Network)
            }
        }
    }
}
