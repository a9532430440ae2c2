/*
 * Renders a compact label from four resource ids: ItemTagData carries the string, drawable and two
 * colour ids, and ItemTag resolves them while composing, so the same data follows the current
 * configuration's resources.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppTypography

/** A tag's text, icon and colours, all resource ids. */
data class ItemTagData(
    val textRes: Int,
    val icon: Int,
    val backgroundColor: Int,
    val contentColor: Int,
)

/** A small rounded tag: icon and text in the content colour on the background colour. */
@Composable
fun ItemTag(data: ItemTagData) {
    /**
     * Resolved once and used for both the icon tint and the text, so the two always match.
     */
    val contentColor = colorResource(data.contentColor)
    /**
     * The background is applied before the padding, so the rounded 4 dp fill also covers the 6 by
     * 2 dp inset around the content.
     */
    Row(
        modifier = Modifier
            .background(colorResource(data.backgroundColor), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative: the text beside it carries the meaning, so no description is read out.
        Icon(painterResource(data.icon), contentDescription = null, modifier = Modifier.size(12.dp), tint = contentColor)
        Spacer(Modifier.width(4.dp))
        Text(stringResource(data.textRes), color = contentColor, style = AppTypography.Labels.label)
    }
}
