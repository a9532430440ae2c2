/*
 * Loads the flips for one CommentItem from CommentaryRepository and exposes them as read-only
 * flows: the Commentary list and a CommentaryUiState status. setCommentItem stores the item and
 * calls refresh. Calling refresh before setCommentItem throws, since commentItem is lateinit.
 */
package com.flipboard.commentary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.flipboard.data.models.Commentary
import comments.CommentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FlipsCommentaryViewModel(private val commentaryRepository: CommentaryRepository) : ViewModel() {
    fun setCommentItem(commentItem: CommentItem) {
        this.commentItem = commentItem
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // Each call launches a separate coroutine in viewModelScope and does not cancel
            // earlier ones, so the last one to finish sets both flows.
            val result = commentaryRepository.getFlips(commentItem)
            comments.value = result.first
            status.value = result.second
        }

    }

    private val comments = MutableStateFlow(emptyList<Commentary>())
    private val status = MutableStateFlow<CommentaryUiState>(CommentaryUiState.Empty)
    lateinit var commentItem: CommentItem
        private set

    val uiState: StateFlow<CommentaryUiState>
        get() = status.asStateFlow()

    val commentaries: Flow<List<Commentary>>
        get() = comments.asStateFlow()
}
