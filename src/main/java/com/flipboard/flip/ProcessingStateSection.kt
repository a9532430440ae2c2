/*
 * Renders the processing loading state as one lazy-list item. A fixed title and description from
 * resources sit inside the shared ItemRow container, and onAction is handed through unchanged as
 * the click handler.
 */
package com.flipboard.flip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.flipboard.ui.core.R

/**
 * Lazy-column item rendering the "processing" loading state.
 */
class ProcessingStateSection(
    private val onAction: () -> Unit,
) {
    @Composable
    fun renderProcessingSection(scope: LazyItemScope) {
        ItemRow {
            LoadingStateContent(
                title = stringResource(R.string.flip_compose_loading_state_processing_title),
                description = stringResource(R.string.flip_compose_loading_state_processing_description),
                onClick = onAction,
            )
        }
    }
}
