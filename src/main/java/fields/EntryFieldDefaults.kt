/*
 * Gives the entry fields one shared Material TextFieldColors set, built from colour resources
 * while composing.
 */
package fields

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.flipboard.ui.core.R

/**
 * Any field that takes colors() follows these resources; TextArea passes it, and the transparent
 * background lets the screen's own surface show through.
 */
object EntryFieldDefaults {
    /** Entry fields sit on the screen's surface, with a brand-red cursor and line when focused. */
    @Composable
    fun colors(): TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = colorResource(R.color.text_primary),
        backgroundColor = Color.Transparent,
        cursorColor = colorResource(R.color.brand_red),
        focusedIndicatorColor = colorResource(R.color.brand_red),
        unfocusedIndicatorColor = colorResource(R.color.border_stroke),
        placeholderColor = colorResource(R.color.text_secondary),
    )
}
