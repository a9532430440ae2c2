package com.flipboard.flip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy-column item rendering the detail item.
 *
 * Wraps [DetailItemContent] in an [ItemRow] container.
 */
class DetailItemSection(
    private val state: ContentState,
    private val onClick: () -> Unit,
) {
    @Composable
    fun renderDetailSection(scope: LazyItemScope) {
        ItemRow {
            // The cast throws ClassCastException unless state is ContentState.Detail, so build
            // this section only for that state.
            DetailItemContent(
                state = state as ContentState.Detail,
                onClick = onClick,
            )
        }
    }
}
