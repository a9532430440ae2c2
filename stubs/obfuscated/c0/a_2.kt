// Stand-in name: obfuscated androidx.compose.material.icons.Icons with its Outlined style object.
package c0

import androidx.compose.material.icons.Icons

object a_2 {
    object b_2 {
        val a = Icons.Outlined
    }
}
