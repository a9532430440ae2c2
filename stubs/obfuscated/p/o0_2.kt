// Stand-in name: obfuscated androidx.compose.animation.core.KeyframesSpec; b_2 holds its
// KeyframesSpecConfig (e = the durationMillis setter).
package p

import androidx.compose.animation.core.KeyframesSpec

object o0_2 {
    class b_2<T>(private val config: KeyframesSpec.KeyframesSpecConfig<T>) {
        fun e(durationMillis: Int) {
            config.durationMillis = durationMillis
        }
    }
}
