/*
 * Wraps the Compose pinned-item tag in a classic Android View, so layouts or view code can place
 * it. The tag's colors follow tabletColorScheme, and because that flag is Compose state, changing
 * it redraws Content.
 */
package com.flipboard.ui.core.tag

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.flipboard.ui.core.R
import components.ItemTag
import components.ItemTagData
import theme.AppTheme

class PinnedItemTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Defaults to false, which uses the regular surface and text colors. Setting it to true
     * switches both the background and the content color to their reverse variants.
     */
    var tabletColorScheme: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        AppTheme {
            ItemTag(
                ItemTagData(
                    textRes = R.string.item_tag_pinned,
                    icon = R.drawable.ic_blnc_pin_filled,
                    backgroundColor = if (tabletColorScheme) R.color.surface_primary_reverse else R.color.surface_primary,
                    contentColor = if (tabletColorScheme) R.color.text_primary_reverse else R.color.text_primary
                )
            )
        }
    }
}
