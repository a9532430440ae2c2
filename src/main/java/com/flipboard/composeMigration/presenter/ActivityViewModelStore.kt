/*
 * Adapts the activity to a () -> ViewModelStore function, the shape a lazy ViewModel lookup takes
 * for its store.
 */
package com.flipboard.composeMigration.presenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public final class ActivityViewModelStore(
    private final val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Reads the activity's store on each call, not at construction.
     */
    public override fun invoke(): ViewModelStore = activity.viewModelStore
}
