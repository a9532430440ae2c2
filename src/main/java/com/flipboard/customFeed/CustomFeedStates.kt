/*
 * Defines the state types of the custom feed screens. They cover which page is up, which landing
 * section is expanded, whether AddSources and AddFilters are loading, failed or showing
 * suggestions or search results, and how a load or save ended. The typealiases let the tuning
 * screen use the same enums under its own names.
 */
package com.flipboard.customFeed

/** The pages of the custom feed screens; CustomFeedPage is the same type. */
enum class CustomFeedScreen {
    Landing,
    AddSources,
    ReviewSources,
    AddFilters,
    ReviewFilters,
}

typealias CustomFeedPage = CustomFeedScreen

/** The Landing section shown expanded; Default shows neither. LandingPageExpandableSections is the same type. */
enum class LandingSection {
    Sources,
    Filters,
    Default,
}

typealias LandingPageExpandableSections = LandingSection

/**
 * Built fresh on every read of CustomFeedViewModel.landingState: isFinishEnabled is true only for
 * a non-blank title with at least one chosen source.
 */
data class LandingState(
    val isFinishEnabled: Boolean,
    val expandedSection: LandingSection,
)

/** What the AddSources page shows below the search bar. */
sealed class AddSourcesState {
    object Loading : AddSourcesState()
    class Error(val message: String) : AddSourcesState()
    /**
     * Groups the two states that have a list to show, so a when can match both with is Loaded.
     */
    sealed class Loaded : AddSourcesState()
    object Suggestions : Loaded()
    object SearchResults : Loaded()
}

/** What the AddFilters page shows, for filters in [direction]. */
sealed class AddFiltersState(val direction: FilterDirection) {
    class Loading(direction: FilterDirection) : AddFiltersState(direction)
    class Error(direction: FilterDirection, val message: String) : AddFiltersState(direction)
    /**
     * Carries the direction like its subclasses, so a loaded filters page knows which direction
     * its list is for.
     */
    sealed class Loaded(direction: FilterDirection) : AddFiltersState(direction)
    class Suggestions(direction: FilterDirection) : Loaded(direction)
    class SearchResults(direction: FilterDirection) : Loaded(direction)
}

/** The state of the tuning screen: a save finished, the board is being edited, or loading failed. */
data class CustomFeedUiState(
    val isFinished: Boolean = false,
    val isEditing: Boolean = false,
    val error: String? = null,
)
