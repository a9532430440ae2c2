// Stand-in name: obfuscated androidx.compose.ui.focus.FocusRequester (e = requestFocus, see the
// callers' package file).
package androidx.compose.ui.focus

typealias m_2 = FocusRequester
