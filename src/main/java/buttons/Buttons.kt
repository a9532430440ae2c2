/*
 * Thin Material button wrappers that fix how text, icons and a loading spinner sit inside
 * TextButton and IconButton, so callers pass only the content, a click action and a modifier.
 */
package buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A text action; while [isLoading] a spinner stands in for the text. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier, isLoading: Boolean, enabled: Boolean) {
    // Loading also disables the button, so taps are ignored until isLoading clears, whatever
    // enabled says.
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled && !isLoading) {
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text(text)
    }
}

@Composable
fun IconActionButton(imageVector: ImageVector, onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The vector's name doubles as the accessibility description.
        Icon(imageVector, contentDescription = imageVector.name, tint = tint)
    }
}

@Composable
fun TextActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text)
    }
}

@Composable
fun DrawableIconButton(drawableId: Int, onClick: () -> Unit, modifier: Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The icon gets no content description, so it carries no label for accessibility services.
        Icon(painterResource(drawableId), contentDescription = null)
    }
}
