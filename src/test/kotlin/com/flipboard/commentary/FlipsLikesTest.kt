/*
 * Tests the flips and likes view models directly against a ContentServer through FlapService, with
 * no UI. Each view model starts Empty, loads once setCommentItem is called, and exposes its list
 * through commentaries. await drives the Robolectric main looper between polls, so work posted to
 * the main thread can update uiState.
 */
package com.flipboard.commentary

import comments.CommentItem
import flap.FlapService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.ContentServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlipsLikesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop
     * closes.
     */
    private val server = ContentServer()
    private val repository = CommentaryRepository(FlapService { server.baseUrl })

    @After
    fun stop() = server.close()

    /**
     * Tries up to 100 times, 20 ms apart, which is about two seconds plus looper time, and returns
     * the first non-null read. Otherwise it fails with "timed out". The looper is idled before
     * each read, so queued main-thread tasks apply state first.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun flipsOfAnItemLoad() {
        val viewModel = FlipsCommentaryViewModel(repository)
        // Before any item is set, the state is Empty rather than loading.
        assertEquals(CommentaryUiState.Empty, viewModel.uiState.value)
        viewModel.setCommentItem(CommentItem("i-article", null))
        val state = await { viewModel.uiState.value as? CommentaryUiState.Loaded }
        assertEquals(true, state.flapResult.success)
        // i-article is seeded with the flips f-1 and f-2, in that order.
        assertEquals(listOf("f-1", "f-2"), runBlocking { viewModel.commentaries.first() }.map { it.id })
    }

    @Test
    fun likesLoadAndAFailureLeavesAnEmptyList() {
        val viewModel = LikesCommentaryViewModel(repository)
        viewModel.setCommentItem(CommentItem("i-article", null))
        await { viewModel.uiState.value as? CommentaryUiState.Loaded }
        assertEquals(3, runBlocking { viewModel.commentaries.first() }.size)

        val missing = LikesCommentaryViewModel(repository)
        missing.setCommentItem(CommentItem("i-none", null))
        // An unknown item still ends in Loaded, not an error state. The failure is carried in
        // flapResult.success, and commentaries falls back to an empty list.
        val failed = await { missing.uiState.value as? CommentaryUiState.Loaded }
        assertFalse(failed.flapResult.success)
        assertEquals(emptyList<Any>(), runBlocking { missing.commentaries.first() })
    }
}
