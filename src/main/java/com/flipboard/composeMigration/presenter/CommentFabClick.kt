/*
 * Click action for the comment button that hands onSelect a source built from the item's
 * attribution, read when tapped.
 */
package com.flipboard.composeMigration.presenter

import com.flipboard.commentary.CommentarySource

import comments.CommentItem

internal class CommentFabClick (
    private val onSelect: (CommentarySource?) -> Unit,
    private val item: CommentItem,
) : () -> Unit {
    /**
     * A null attribution yields null, so onSelect must accept a missing source.
     */
    override fun invoke() = onSelect(item.attribution?.let { CommentarySource.FromAttribution(it) })
}
