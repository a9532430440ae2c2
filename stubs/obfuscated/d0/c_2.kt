// Stand-in name: an obfuscated icon getter of androidx.compose.material.icons.filled (Edit).
package d0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    fun a(style: Icons.Filled): ImageVector = style.Edit
}
