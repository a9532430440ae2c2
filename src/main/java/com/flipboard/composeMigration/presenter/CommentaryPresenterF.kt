package com.flipboard.composeMigration.presenter

import p.o0_2

/**
 * Stateless singleton that passes the same 120 to e on every call.
 */
internal object CommentaryPresenterF: (o0_2.b_2<Float>) -> Unit {
    override fun invoke(keyframes: o0_2.b_2<Float>) {
        keyframes.e(120)
    }
}
