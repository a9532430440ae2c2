/*
 * Shows the tuning screen for an existing custom feed as a CommentaryHost. createPresenter builds
 * a CustomFeedPresenter from the intent's section and nav extras. Content then renders
 * ContentViewLambda inside AppTheme, fed with the view model's page, title and flows.
 */
package com.flipboard.customFeed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.DefaultLifecycleObserver
import com.flipboard.composeMigration.getNavFromExtra
import com.flipboard.composeMigration.getSectionExtra
import commentary.composables.CommentaryHost
import theme.AppTheme

/**
 * Tunes an existing custom feed: the pages of [ContentViewLambda] over the custom feed presenter
 * and view model, which load the board of the intent's section.
 */
class CustomFeedTuningPresenter(private val presenter: CustomFeedPresenter) : CommentaryHost {
    /**
     * The observer comes from the wrapped presenter, so host and presenter share a single one.
     */
    override val lifecycleOwner: DefaultLifecycleObserver get() = presenter.lifecycleOwner

    @Composable
    override fun Content() {
        val viewModel = presenter.viewModel
        presenter.FinishedOrFailedEffect(finishOnSave = false)
        AppTheme {
            // Each collectAsState call turns a view model StateFlow into State that is read during
            // composition, so a new value recomposes this content.
            ContentViewLambda(
                page = viewModel.screenState,
                presenter = presenter,
                title = viewModel.title,
                sourceList = viewModel.sourceList.collectAsState(),
                filterItems = viewModel.filterList.collectAsState(),
                filterList = viewModel.filterItems.collectAsState(),
                stringSnapshot = viewModel.searchBarText.collectAsState(),
            ).renderContentView()
        }
    }

    /**
     * A missing nav extra becomes "unknown" instead of failing; only a missing section gives null.
     */
    companion object {
        /** Null when the intent names no section that can be found. */
        fun createPresenter(activity: ComponentActivity, intent: Intent): CustomFeedTuningPresenter? =
            intent.getSectionExtra()?.let { section ->
                CustomFeedTuningPresenter(CustomFeedPresenter(activity, intent.getNavFromExtra() ?: "unknown", section))
            }
    }
}
