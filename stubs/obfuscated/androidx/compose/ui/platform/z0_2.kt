// Stand-in name: obfuscated androidx.compose.ui.platform.CompositionLocalsKt (d = LocalDensity,
// i = LocalLayoutDirection, m = LocalViewConfiguration).
package androidx.compose.ui.platform

object z0_2 {
    fun d() = LocalDensity
    fun i() = LocalLayoutDirection
    fun m() = LocalViewConfiguration
}
