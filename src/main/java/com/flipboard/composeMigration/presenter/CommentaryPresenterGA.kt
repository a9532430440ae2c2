package com.flipboard.composeMigration.presenter

import com.flipboard.commentary.CommentarySource

import m6.b_2

internal class CommentaryPresenterGA (
    private val onSelect: (CommentarySource?) -> Unit,
    private val item: b_2,
) : () -> Unit {
    /**
     * A null c() yields null, so onSelect must accept a missing source.
     */
    override fun invoke() = onSelect(item.c()?.let { CommentarySource.FromAttribution(it) })
}
