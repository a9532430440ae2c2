// Stand-in name: obfuscated androidx.compose.animation.AnimatedVisibilityScope.
package o

typealias g_2 = androidx.compose.animation.AnimatedVisibilityScope
