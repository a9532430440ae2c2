/*
 * Wraps FlapService calls and turns each NetworkResult into what the view models use: a list
 * paired with a UI state, nullable data, or a plain success flag.
 */
package com.flipboard.commentary

import com.flipboard.data.models.Commentary
import com.flipboard.networking.flap.data.FlapResult
import comments.CommentItem
import flap.FlapService
import flap.PostCommentResult
import mentions.Mention
import network.NetworkResult

/**
 * Commentary of an item on the content server: its comments, flips and likes, and what a person
 * does with comments.
 */
class CommentaryRepository(private val flapService: FlapService) {

    /**
     * Flips and likes never return null: loaded maps both outcomes to a pair, with the failure
     * message naming the status or, when that's null, the cause.
     */
    suspend fun getFlips(item: CommentItem): Pair<List<Commentary>, CommentaryUiState> = loaded(flapService.getFlips(item.id))

    suspend fun getLikes(item: CommentItem): Pair<List<Commentary>, CommentaryUiState> = loaded(flapService.getLikes(item.id))

    /** The item's comments, or null when they can't be loaded. */
    suspend fun getComments(itemId: String): List<Commentary>? =
        (flapService.getComments(itemId) as? NetworkResult.Success)?.data?.comments

    /**
     * Only the mentions' user ids are sent; a failed request gives null, while a reply that came
     * back still carries the server's success and toxic flags.
     */
    suspend fun postComment(itemId: String, text: String, mentions: List<Mention>, parentId: String?, confirmed: Boolean): PostCommentResult? =
        (flapService.postComment(itemId, text, mentions.map { it.userid }, parentId, confirmed) as? NetworkResult.Success)?.data

    suspend fun removeComment(itemId: String, commentId: String): Boolean = succeeded(flapService.removeComment(itemId, commentId))

    suspend fun reportComment(itemId: String, commentId: String): Boolean = succeeded(flapService.reportComment(itemId, commentId))

    suspend fun blockUser(userid: String): Boolean = succeeded(flapService.blockUser(userid))

    /** A failure leaves the list empty, and the state says why. */
    private fun loaded(result: NetworkResult<FlapResult>): Pair<List<Commentary>, CommentaryUiState> = when (result) {
        is NetworkResult.Success -> result.data.items to CommentaryUiState.Loaded(result.data)
        is NetworkResult.Failure ->
            emptyList<Commentary>() to CommentaryUiState.Loaded(FlapResult(false, "request failed: ${result.status ?: result.cause}"))
    }

    /**
     * True only for a Success whose FlapResult reports success; a Failure, or a Success with
     * success false, gives false.
     */
    private fun succeeded(result: NetworkResult<FlapResult>) = (result as? NetworkResult.Success)?.data?.success == true
}
