/*
 * Turns a one-argument source callback into a two-argument call, passing on only the source.
 */
package com.flipboard.customFeed

internal class FeedSourceCallback(private val callback: (FeedSource) -> Unit) {
  operator fun invoke(feedSource: FeedSource, selected:Boolean) = callback(feedSource)
}
