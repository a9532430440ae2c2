/*
 * Draws round user pictures with Coil's AsyncImage. A painter built from the name stands in
 * whenever the URL is null, blank, still loading or fails to load. The shorter overloads forward
 * to the full one with no click action and a transparent border.
 */
package avatar

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ui.images.FallbackAvatarPainter

/**
 * A round user picture: the image at [imageUrl], else (and while it loads) the first letter of
 * [name] on its colour.
 */
@Composable
fun Avatar(
    size: Dp,
    name: String,
    imageUrl: String?,
    onClick: (() -> Unit)?,
    borderColor: Color,
    modifier: Modifier = Modifier,
) {
    // Created each time Avatar runs, from name and size, and used for all three of Coil's
    // placeholder, error and fallback slots.
    val fallback = FallbackAvatarPainter.create(name, size)
    // Keyed on the name: the image request keeps the painters it started with.
    key(name) {
        // A blank URL is turned into null so the fallback painter shows without a request. The
        // clickable modifier is added only when onClick is given, so avatars without an action
        // don't react to touch.
        AsyncImage(
            model = imageUrl?.takeIf { it.isNotBlank() },
            contentDescription = name,
            modifier = modifier
                .size(size)
                .clip(CircleShape)
                .border(1.dp, borderColor, CircleShape)
                .let { if (onClick != null) it.clickable(onClick = onClick) else it },
            placeholder = fallback,
            error = fallback,
            fallback = fallback,
            contentScale = ContentScale.Crop,
        )
    }
}

/** The avatar of the person named [label], with the picture at [text]. */
@Composable
fun Avatar(modifier: Modifier, size: Dp, label: String, text: String) =
    Avatar(size, label, text, null, Color.Transparent, modifier)

/** A user's avatar; without a picture it shows the initial only when [showInitials] is set. */
@Composable
fun UserAvatar(size: Dp, name: String, imageUrl: String?, showInitials: Boolean) =
    Avatar(size, if (showInitials) name else "", imageUrl, null, Color.Transparent)
