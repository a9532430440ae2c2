package com.flipboard.composeMigration.presenter

import d2.e_2
import d2.h_2

internal class CommentaryPresenterE(private val density: e_2): (Int) -> Int {
    /**
     * The dp argument is ignored, so the result always comes from the fixed 40.
     */
    override fun invoke(dp: Int): Int = density.Z(h_2.p(40))
}
