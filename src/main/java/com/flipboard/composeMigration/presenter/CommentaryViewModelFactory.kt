/*
 * Function object that hands the activity's default ViewModelProvider.Factory to any caller that
 * takes a () -> ViewModelProvider.Factory, such as a view model lookup.
 */
package com.flipboard.composeMigration.presenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Reads the activity's default factory on each call, not at construction.
 */
public final class CommentaryViewModelFactory(
    private final val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
