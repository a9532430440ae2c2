// Stand-in name: an obfuscated icon getter of androidx.compose.material.icons.outlined (Search).
package e0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    fun a(style: Icons.Outlined): ImageVector = style.Search
}
