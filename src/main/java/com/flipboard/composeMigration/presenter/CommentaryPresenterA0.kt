package com.flipboard.composeMigration.presenter

import g0.w0_2
import x1.m0_2

// Records whether the field holds any text, then forwards the new value.
internal class CommentaryPresenterA0(
    private val onChange: (m0_2) -> Unit,
    private val hasText: w0_2<Boolean>
) : (m0_2) -> Unit {
    /**
     * Empty text clears the flag, and any character, even whitespace, sets it.
     */
    override fun invoke(it: m0_2) {
        CommentaryPresenter.setHasText(hasText, it.h().isNotEmpty())
        onChange(it)
    }
}
