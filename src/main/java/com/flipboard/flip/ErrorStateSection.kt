/*
 * Renders the image error state as one lazy-list item. A fixed error title and image description
 * from resources sit inside the shared ItemRow container, and onAction is passed through as the
 * click handler.
 */
package com.flipboard.flip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.flipboard.ui.core.R

/**
 * Lazy-column item rendering the image error state.
 */
class ErrorStateSection(
    private val onAction: () -> Unit,
) {
    @Composable
    fun renderErrorSection(scope: LazyItemScope) {
        ItemRow {
            ErrorStateContent(
                title = stringResource(R.string.flip_compose_loading_state_error_title),
                description = stringResource(R.string.flip_compose_loading_state_error_image_description),
                onClick = onAction,
            )
        }
    }
}
