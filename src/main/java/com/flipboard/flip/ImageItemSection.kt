package com.flipboard.flip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy-column item rendering the image item.
 *
 * Wraps [ImageItemContent] in an [ItemRow] container.
 */
class ImageItemSection(
    private val state: ContentState,
    private val onClick: () -> Unit,
) {
    @Composable
    fun renderImageSection(scope: LazyItemScope) {
        ItemRow {
            // The cast throws ClassCastException unless state is ContentState.ImageItem, so build
            // this section only for that state.
            ImageItemContent(
                state = state as ContentState.ImageItem,
                onClick = onClick,
            )
        }
    }
}
