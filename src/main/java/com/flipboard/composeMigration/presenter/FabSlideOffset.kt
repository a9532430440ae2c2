/*
 * Maps any int to the pixel size of 40 dp under the held density; at density 2.0 that is 80
 * pixels.
 */
package com.flipboard.composeMigration.presenter

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class FabSlideOffset(private val density: Density): (Int) -> Int {
    /**
     * The dp argument is ignored, so the result always comes from the fixed 40.
     */
    override fun invoke(dp: Int): Int = with(density) { 40.dp.roundToPx() }
}
