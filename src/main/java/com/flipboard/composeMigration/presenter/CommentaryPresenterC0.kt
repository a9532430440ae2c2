package com.flipboard.composeMigration.presenter

import androidx.compose.ui.focus.m_2

import tq.l0_2

internal class CommentaryPresenterC0 (
    private val focusManager: m_2,
) : suspend (l0_2) -> Unit {
    /**
     * The scope argument is ignored, and only the focus call runs.
     */
    override suspend fun invoke(scope: l0_2) {
        focusManager.e()
    }
}
