/*
 * Adapts any plain lambda into a Function0 object that runs it on invoke.
 */
package com.flipboard.customFeed

private class RunAction(
    private val action: () -> Unit
) : Function0<Unit> {

    override operator fun invoke() {
        action()
    }
}
