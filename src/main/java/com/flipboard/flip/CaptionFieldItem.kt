/*
 * Renders one caption entry of a lazy list: a spacer above a row that holds an avatar and a text
 * area for the caption, with an 8dp gap on each side of the text area. All inputs are fixed at
 * construction and the item keeps no state of its own. The current text comes in as value, and
 * each edit is passed straight out through onValueChange. The placeholder is chosen from the
 * content state first and from the source only when the state matches none of the listed kinds.
 */
package com.flipboard.flip

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import avatar.Avatar

import com.flipboard.ui.core.R

import model.Source
import model.TextAreaState

import textarea.TextArea

import theme.AppTheme

/**
 * Lazy-column item rendering the caption text field with a leading image.
 *
 * The placeholder of the text field depends on the kind of content and on its source.
 */
class CaptionFieldItem(
    private val label: String,
    private val text: String,
    private val state: ContentState,
    private val source: String,
    private val content: TextAreaState,
    private val value: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
) {
    @Composable
    fun renderCaption(scope: LazyItemScope) {
        // Adds 8dp of space above the row, outside it.
        Spacer(modifier = Modifier.height(8.dp))
        // Top alignment keeps the avatar and the text area on the row's top edge instead of
        // centring them when their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            Avatar(
                modifier = Modifier.padding(vertical = 8.dp),
                size = 40.dp,
                label = label,
                text = text,
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The field fills the width left after the avatar and gap, and its height is its
            // minimum intrinsic height rather than a fixed value.
            TextArea(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                content = content,
                state = value,
                characterLimit = 20,
                label = run {
                    // Branches are checked top to bottom and the first match wins, so the source
                    // check runs only for states outside the three lists. For example, a Link from
                    // an external source still gets the link placeholder.
                    val placeholderRes = when {
                        state is ContentState.ImageWithText -> R.string.flip_compose_caption_placeholder_with_image_text
                        state is ContentState.ImageItem || state is ContentState.ErrorWeb || state is ContentState.Link ->
                            R.string.flip_compose_caption_placeholder_link

                        state is ContentState.Picture || state is ContentState.Gallery || state is ContentState.Video ->
                            R.string.flip_compose_caption_placeholder_image

                        // Compares the source with the name of Source.flipboard as a plain string,
                        // so only an exact match avoids the external placeholder.
                        source != Source.flipboard.name -> R.string.flip_compose_caption_placeholder_external
                        else -> R.string.flip_compose_caption_placeholder_default
                    }
                    stringResource(placeholderRes)
                },
                textStyle = AppTheme.TextStyles.body,
                showCharacterCount = false,
                onValueChange = { onValueChange(it) },
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
