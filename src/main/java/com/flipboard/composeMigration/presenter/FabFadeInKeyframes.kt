/*
 * Keyframes configuration for a Float animation that only fixes the total length at 120 ms and
 * adds no intermediate keyframes.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.animation.core.KeyframesSpec

/**
 * Stateless singleton that sets the same 120 ms duration on every call.
 */
internal object FabFadeInKeyframes: (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<Float>) {
        keyframes.durationMillis = 120
    }
}
