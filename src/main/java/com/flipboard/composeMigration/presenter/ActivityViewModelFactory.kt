/*
 * Gives whoever invokes it the activity's default ViewModel factory, fetched afresh on every
 * invocation.
 */
package com.flipboard.composeMigration.presenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public final class ActivityViewModelFactory(
    private final val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
