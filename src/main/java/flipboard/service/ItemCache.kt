/*
 * Keeps FeedItems by id in a ConcurrentHashMap, filled from a section's own items or, failing
 * that, from a blocking server request.
 */
package flipboard.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.NetworkResult
import flipboard.model.FeedItem
import java.util.concurrent.ConcurrentHashMap

/**
 * Items seen by the app, by id; a miss is fetched from the server once and kept.
 */
object ItemCache {
    private val items = ConcurrentHashMap<String, FeedItem>()

    /**
     * Only non-null results are stored, so an id that neither the section nor the server returns
     * is looked up again on every call.
     */
    fun findItem(section: Section?, id: String): FeedItem? =
        items[id] ?: (section?.findItem(id) ?: fetch(id))?.also { items[id] = it }

    fun count(): Int = items.size

    private fun fetch(id: String): FeedItem? = runBlocking(Dispatchers.IO) {
        (FlipboardManager.instance.flapService.getItem(id) as? NetworkResult.Success)?.data
    }
}
