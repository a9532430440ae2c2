/*
 * Function object that passes the activity's ViewModelStore to code taking a () -> ViewModelStore,
 * so view models are kept in that activity's store.
 */
package com.flipboard.composeMigration.presenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Reads the activity's store on each call, not at construction.
 */
public final class CommentaryViewModelStore(
    private final val activity: ComponentActivity,
) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore = activity.viewModelStore
}
