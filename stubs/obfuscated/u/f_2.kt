// Stand-in name: obfuscated androidx.compose.foundation.lazy.LazyItemScope.
package u

typealias f_2 = androidx.compose.foundation.lazy.LazyItemScope
