/*
 * Renders the web error state as one lazy-list item inside ItemRow. The failing content's URL is
 * formatted into the description, and onAction is passed through as the click handler.
 */
package com.flipboard.flip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.flipboard.ui.core.R

/**
 * Lazy-column item rendering the web error state, with the URL in its description.
 */
class ErrorWebStateSection(
    private val state: ContentState,
    private val onAction: () -> Unit,
) {
    @Composable
    fun renderErrorWebSection(scope: LazyItemScope) {
        ItemRow {
            // The state must be ContentState.ErrorWeb, or the cast throws ClassCastException
            // during composition. Its url() supplies the format string's argument.
            ErrorStateContent(
                title = stringResource(R.string.flip_compose_loading_state_error_title),
                description = stringResource(
                    R.string.flip_compose_loading_state_error_web_description_format,
                    (state as ContentState.ErrorWeb).url(),
                ),
                onClick = onAction,
            )
        }
    }
}
