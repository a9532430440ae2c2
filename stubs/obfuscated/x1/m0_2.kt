// Stand-in name: obfuscated androidx.compose.ui.text.input.TextFieldValue (h = text, see the
// callers' package file).
package x1

typealias m0_2 = androidx.compose.ui.text.input.TextFieldValue
