package com.flipboard.composeMigration.presenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the supplied extras when present, else the activity's default extras.
public final class CommentInputViewModelExtras(
    private final val extrasProducer: (() -> CreationExtras)?,
    private final val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * A producer, when given, is always used, and its result is never replaced by the activity's
     * defaults.
     */
    public override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
