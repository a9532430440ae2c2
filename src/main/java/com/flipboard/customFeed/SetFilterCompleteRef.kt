/*
 * Exposes the view model's set-filter completion as a no-argument function value.
 */
package com.flipboard.customFeed

internal class SetFilterCompleteRef(
    private val viewModel: CustomFeedViewModel
) : Function0<Unit> {

    fun onSetFilterComplete() = viewModel.onSetFilterComplete()

    override operator fun invoke() = onSetFilterComplete()
}
