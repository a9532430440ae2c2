/*
 * Supplies the Material theme wrapper and the app's text styles; AppTheme is both a composable and
 * an object, which Kotlin allows, so AppTheme { } and AppTheme.TextStyles both resolve.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.flipboard.ui.core.R

/** The app's Material theme, coloured from its resources. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only these five colours come from resources; the rest keep the lightColors defaults.
    MaterialTheme(
        colors = lightColors(
            primary = colorResource(R.color.brand_red),
            surface = colorResource(R.color.surface_primary),
            background = colorResource(R.color.surface_primary),
            onSurface = colorResource(R.color.text_primary),
            onBackground = colorResource(R.color.text_primary),
        ),
        content = content,
    )
}

object AppTheme {
    object TextStyles {
        /**
         * Refers to the same TextStyle as AppTypography.Fields.body; edit that one to change both.
         */
        val body = AppTypography.Fields.body
    }
}

/** The app's text styles, by group. */
object AppTypography {
    object Body {
        /**
         * Sizes are in sp, so they scale with the user's font size setting.
         */
        val small = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    }

    object Fields {
        val body = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
    }

    object Heading {
        val medium = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
    }

    object Labels {
        /**
         * ItemTag uses label for its text.
         */
        val label = TextStyle(fontSize = 13.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
        val overlayTitle = TextStyle(fontSize = 12.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold)
        val sectionTitle = TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)
    }

    object Title {
        /**
         * The magazine screen's header uses Title.medium.
         */
        val medium = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
        val small = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    }
}
