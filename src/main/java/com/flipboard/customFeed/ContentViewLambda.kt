/*
 * Renders whichever custom feed page is current and animates between pages with AnimatedContent,
 * picking the presenter screen function for each page. Each branch gives its screen state from two
 * places: states passed into the constructor, and view model flows it collects itself while that
 * page is shown. User actions go back as calls on presenter.viewModel, and many of them call
 * onChangeScreen with the next page to show.
 */
package com.flipboard.customFeed

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

/**
 * Reading .value on these states during composition makes the content recompose when any of them
 * changes.
 */
internal class ContentViewLambda(
  private val page: MutableState<CustomFeedPage>,
  private val presenter: CustomFeedPresenter,
  private val title: MutableState<String>,
  private val sourceList: State<List<FeedSource>>,
  private val filterItems: State<List<FilterSource>>,
  private val filterList: State<List<FeedSource>>,
  private val stringSnapshot: State<String>
) {
  @Composable
  fun renderContentView() {
    // The branch is chosen from targetState, not from page.value, so the outgoing page keeps
    // drawing its own screen while the transition runs.
    AnimatedContent(
        targetState = page.value,
        label = "customfeedPageAnimator"
    ) { targetState ->
      when (targetState) {
        CustomFeedPage.Landing -> {
          //landing
          val vModelState = presenter.viewModel.uiState().collectAsState()
          // Keyed on isFinished, so the effect restarts only when the flag flips; going from false
          // to true finishes the activity once, and the first false value does nothing.
          LaunchedEffect(vModelState.value.isFinished) {
            if (vModelState.value.isFinished) {
              presenter.activity.finish()
            }
          }
          presenter.callLandingScreen(
            uiState = vModelState.value,
            focused = vModelState.value.isEditing,
            title = title.value,
            description = presenter.viewModel.description() ?: "",
            imageUrl = presenter.viewModel.imageUrl(),
            sourceList = sourceList.value,
            filterList = filterItems.value,
            editTitle = presenter.viewModel::onChangeScreen,
            onTitleChanged = presenter.viewModel::onTitleChanged,
            expandableSectionClick = presenter.viewModel::onLandingPageExpandableSectionClick,
            { presenter.activity.finish() },
            presenter.viewModel::onLandingPageComplete
          )
        }

        CustomFeedPage.ReviewSources -> {
          // Checking a source adds it to the feed and unchecking removes it; the two trailing
          // lambdas go to AddSources and back to Landing.
          presenter.callReviewSourcesScreen(
            sourceList = sourceList.value,
            selectedAction = { source, selected ->
              if (selected)
                presenter.viewModel.addFeedSource(source)
              else
                presenter.viewModel.removeFeedSource(source)
            },
            { presenter.viewModel.onChangeScreen(CustomFeedPage.AddSources) },
            { presenter.viewModel.onChangeScreen(CustomFeedPage.Landing) },
          )
        }
        CustomFeedPage.AddSources -> {
          // These three flows are subscribed only while AddSources is on screen.
          val searchState = presenter.viewModel.addSourcesState().collectAsState()
          val sourceListState = presenter.viewModel.sourceListState().collectAsState()
          val sourceSearchState = presenter.viewModel.filterSourcesState().collectAsState()
          val suspendState = presenter.viewModel.isLoadingState()
          presenter.callAddSourcesScreen(
            message = stringSnapshot.value,
            searchUiState = searchState.value,
            loading = suspendState.value,
            clearSearchBar = ClearSearchFilterAction(presenter),
            pushedList = sourceListState.value,
            sourceSearchState.value,
            filterList = filterList.value,
            filterSelected = FilterSelectionHandler(presenter),
            onBarClicked = presenter.viewModel::onSearchBarClicked,
            onSearchBarTextChanged = SearchTextChangedRef(presenter.viewModel),
            refreshCustomFeedSources = {presenter.viewModel.refreshSources()}
          )
          // With Unit as its only key, the loading block runs once each time AddSources enters
          // composition and is cancelled when the page leaves.
          LaunchedEffect(Unit, LoadCustomFeedSuspend(presenter))
        }
        CustomFeedPage.ReviewFilters -> {
          presenter.callReviewFiltersScreen(
            filterItems=filterItems.value,
            selectedAction = SetFilterSelectedRef(presenter.viewModel),
            AddFilterTopicRef(presenter.viewModel),
            SetFilterCompleteRef(presenter.viewModel)
          )
        }
        CustomFeedPage.AddFilters -> {
          val filterState = presenter.viewModel.filterState().collectAsState()
          val addFilterList = presenter.viewModel.filterSourceList().collectAsState()
          // Toggling a topic and source pair adds or removes that filter; goBack switches to
          // ReviewFilters first and then calls refreshFilters.
          presenter.addFiltersScreen(
            filters = filterState.value,
            pushedList = addFilterList.value,
            filterList = filterList.value,
            message = stringSnapshot.value,
            selectedAction = { topic, source, selected ->
              if (selected)
                presenter.viewModel.addFilter(topic, source)
              else
                presenter.viewModel.removeFilter(topic, source)
            },
            clearSearchBar = ClearSearchBarRef(presenter.viewModel),
            onSearchBarTextChanged = SearchTextChangedRef(presenter.viewModel),
            goBack = {
              presenter.viewModel.onChangeScreen(CustomFeedPage.ReviewFilters)
              presenter.viewModel.refreshFilters()
            },
          )
        }
      }
    }
  }
}
