package com.flipboard.composeMigration.presenter

import androidx.compose.ui.unit.Density
import d2.h_2

internal class CommentaryPresenterE(private val density: Density): (Int) -> Int {
    /**
     * The dp argument is ignored, so the result always comes from the fixed 40.
     */
    override fun invoke(dp: Int): Int = density.Z(h_2.p(40))
}
