/*
 * Wraps a Material TextField with a character cap and an optional counter; the caller owns the
 * TextFieldValue and gets each accepted change through onValueChange.
 */
package textarea

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import fields.EntryFieldDefaults
import model.TextAreaState

/**
 * A multi-line text field with [label] as its placeholder; input past [characterLimit] is not
 * taken, and the count shows when [showCharacterCount] is set.
 */
@Composable
fun TextArea(
    modifier: Modifier,
    content: TextAreaState,
    state: TextFieldValue,
    characterLimit: Int,
    label: String,
    textStyle: TextStyle,
    showCharacterCount: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
) {
    Column(modifier) {
        TextField(
            value = state,
            onValueChange = { if (it.text.length <= characterLimit) onValueChange(it) },
            enabled = content == TextAreaState.Editable,
            textStyle = textStyle,
            placeholder = { Text(label, style = textStyle) },
            colors = EntryFieldDefaults.colors(),
        )
        // Shows the current length against the limit, such as "7/280".
        if (showCharacterCount) Text("${state.text.length}/$characterLimit")
    }
}
