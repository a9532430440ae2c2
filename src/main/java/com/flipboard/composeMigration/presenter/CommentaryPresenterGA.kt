package com.flipboard.composeMigration.presenter

import com.flipboard.commentary.CommentarySource

import comments.CommentItem as b_2

internal class CommentaryPresenterGA (
    private val onSelect: (CommentarySource?) -> Unit,
    private val item: b_2,
) : () -> Unit {
    /**
     * A null attribution yields null, so onSelect must accept a missing source.
     */
    override fun invoke() = onSelect(item.attribution?.let { CommentarySource.FromAttribution(it) })
}
