/*
 * Function object that adapts a stored no-argument action to a () -> Unit callback.
 */
package com.flipboard.composeMigration.presenter

/**
 * Wraps the action unchanged, so each invoke calls it exactly once.
 */
internal class MenuItemClick (
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() = action()
}
