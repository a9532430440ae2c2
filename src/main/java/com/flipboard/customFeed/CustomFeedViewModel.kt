/*
 * Holds the state behind the custom feed pages and runs their loads and saves in viewModelScope.
 * Compose reads the mutableStateOf values directly, and the lists and ui state live in StateFlows.
 * snapshotFlow mirrors the two page states into StateFlows for the tuning screen. A section's
 * board is fetched once and its subsections are split into sources and filters. Suggestions and
 * searches fill filterItems through launchLoad, which keeps only the newest request, and save
 * refuses to start a second save and reports the outcome into uiState.
 */
package com.flipboard.customFeed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flipboard.service.FlipboardManager
import flipboard.service.Section
import flipboard.service.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.DataResult

/**
 * State of the custom feed screens: a new feed (CustomFeedPresenter.ContentView) or an existing
 * board being tuned (ContentViewLambda), which call the same operations under two sets of names.
 * Made by the activity's default factory, so it takes its repositories and user from the app.
 */
class CustomFeedViewModel : ViewModel() {
    private val flapService = FlipboardManager.instance.flapService
    /**
     * Both repositories share the one flap service fetched above.
     */
    private val customFeedRepository = CustomFeedRepository(flapService)
    private val sourcesRepository = SourcesRepository(flapService)

    /**
     * Null until the init block's loadUser returns a user; until then authorName and
     * authorImageUrl read as empty strings.
     */
    private val user = mutableStateOf<User?>(null)
    /**
     * Set only by loadSection; while it is null, loadCustomFeed returns at once.
     */
    private var section: Section? = null
    /**
     * Non-null once a board has loaded: it stops further loads and is the board that
     * onLandingPageComplete saves.
     */
    private var existingBoard: ExistingBoard? = null
    private val description = mutableStateOf<String?>(null)
    private val imageUrl = mutableStateOf<String?>(null)
    /**
     * Default means no section is expanded; onSectionClicked moves between Default and a section.
     */
    private val expandedSection = mutableStateOf(LandingSection.Default)
    private val isLoading = mutableStateOf(false)
    private val uiState = MutableStateFlow(CustomFeedUiState())
    /**
     * The running suggestions fetch or search, which launchLoad cancels when it starts another.
     */
    private var loadJob: Job? = null

    /**
     * Starts on Landing, and navigateTo is the only place here that changes it.
     */
    val screenState = mutableStateOf(CustomFeedScreen.Landing)
    /**
     * Typed text is stored upper-cased, so "my feed" becomes "MY FEED", but a loaded board's title
     * is stored as it comes.
     */
    val title = mutableStateOf("")
    val searchBarText = MutableStateFlow("")

    /** The chosen sources. */
    val sourceList = MutableStateFlow(emptyList<FeedSource>())

    /** What AddSources or AddFilters offers now: suggestions, or the search results. */
    val filterItems = MutableStateFlow(emptyList<FeedSource>())

    /** The chosen filters. */
    val filterList = MutableStateFlow(emptyList<FilterSource>())

    /**
     * True from the start of a save until its request returns; save ignores calls while it is set.
     */
    val isSaving = mutableStateOf(false)
    val addSourcesState = mutableStateOf<AddSourcesState>(AddSourcesState.Loading)
    /**
     * Starts as an Inclusive Loading state; navigateTo reuses its direction when AddFilters opens.
     */
    val addFiltersState = mutableStateOf<AddFiltersState>(AddFiltersState.Loading(FilterDirection.Inclusive))
    val showFollowedSources = mutableStateOf(false)
    /**
     * Filled once, in the init block, with what getSectionSources returns for the loaded user.
     */
    val followedSources = mutableStateOf(emptyList<FeedSource>())

    /**
     * SharingStarted.Eagerly starts collecting at once in viewModelScope, so value stays current
     * with no subscriber; it starts from the state at construction.
     */
    val filterState: StateFlow<AddFiltersState> =
        snapshotFlow { addFiltersState.value }.stateIn(viewModelScope, SharingStarted.Eagerly, addFiltersState.value)
    /**
     * The same mirroring for AddSources, exposed through addSourcesState().
     */
    private val addSourcesFlow: StateFlow<AddSourcesState> =
        snapshotFlow { addSourcesState.value }.stateIn(viewModelScope, SharingStarted.Eagerly, addSourcesState.value)

    /** Finish needs a title and at least one source. */
    val landingState: State<LandingState> = object : State<LandingState> {
        // Computed on each read rather than stored: a title of "  " with one source gives
        // isFinishEnabled false.
        override val value: LandingState
            get() = LandingState(title.value.isNotBlank() && sourceList.value.isNotEmpty(), expandedSection.value)
    }

    val authorName: String get() = user.value?.name.orEmpty()
    val authorImageUrl: String get() = user.value?.imageUrl.orEmpty()

    /**
     * Runs once per view model; when loadUser gives null, user and followedSources keep their
     * defaults.
     */
    init {
        viewModelScope.launch {
            FlipboardManager.instance.loadUser()?.let {
                user.value = it
                followedSources.value = sourcesRepository.getSectionSources(it)
            }
        }
    }

    /** Starts tuning the custom feed of [section]. */
    fun loadSection(section: Section) {
        this.section = section
        // isEditing is set at once, before the launched load finishes or fails.
        uiState.update { it.copy(isEditing = true) }
        viewModelScope.launch { loadCustomFeed() }
    }

    /** Loads the board being tuned, once; later calls keep the edits made since. */
    suspend fun loadCustomFeed() {
        val section = section ?: return
        if (existingBoard != null || isLoading.value) return
        // Set before the request suspends, so a second call that arrives meanwhile stops at the
        // check above.
        isLoading.value = true
        when (val result = customFeedRepository.getExistingBoard(section)) {
            is DataResult.Success -> {
                val board = result.data
                // The board's subsections hold its sources and the sections its filters name.
                val filters = board.filters?.buildFilterItems(board.subsections).orEmpty()
                // A subsection whose remoteid matches a filter's remoteId counts as a filter, not
                // a source: subsections A and B with a filter on B leave the single source A.
                val sources = board.subsections.filter { s -> filters.none { it.remoteId == s.remoteid } }.map { it.createSubSectionItem() }
                // Keeps the board together with the sources it was loaded with, for
                // onLandingPageComplete.
                existingBoard = ExistingBoard(board, sources)
                title.value = board.title.orEmpty()
                description.value = board.description
                imageUrl.value = board.imageUrl
                sourceList.value = sources
                filterList.value = filters
            }
            is DataResult.Failure -> uiState.update { it.copy(error = "Could not load the custom feed") }
        }
        // Cleared on failure too, so a later call can retry, because existingBoard stays null
        // after a failure.
        isLoading.value = false
    }

    /** Each page opens with an empty search bar. */
    fun navigateTo(screen: CustomFeedScreen) {
        screenState.value = screen
        searchBarText.value = ""
        // Only AddSources and AddFilters fetch anything; Landing and the review pages just switch.
        when (screen) {
            CustomFeedScreen.AddSources -> loadSources()
            // Uses the direction already in addFiltersState, which onAddFilters sets just before
            // navigating here.
            CustomFeedScreen.AddFilters -> loadFilters(addFiltersState.value.direction)
            else -> Unit
        }
    }

    /** Stored in upper case, as the title field shows it. */
    fun onTitleChanged(text: String) {
        title.value = text.uppercase()
    }

    fun onSectionClicked(section: LandingSection) {
        // Clicking the expanded section collapses it: Sources then Filters gives Filters, and
        // Filters again gives Default.
        expandedSection.value = if (expandedSection.value == section) LandingSection.Default else section
    }

    fun onToggleChanged() {
        showFollowedSources.value = !showFollowedSources.value
    }

    /**
     * update applies the change to the current list atomically, so two quick taps are both kept.
     */
    fun onSourceSelected(source: FeedSource, isChecked: Boolean) = sourceList.update { it.checked(source, isChecked) { remoteId } }

    /**
     * Filters are matched by remoteId as well, so adding one that is already chosen leaves the
     * list as it was.
     */
    fun onFilterChanged(filter: FilterSource, isChecked: Boolean) = filterList.update { it.checked(filter, isChecked) { remoteId } }

    /** The list with [item] in or out: two entries are the same one when their remoteId is, whatever their follow state. */
    private fun <T> List<T>.checked(item: T, isChecked: Boolean, remoteId: T.() -> String): List<T> =
        if (isChecked) takeIf { any { it.remoteId() == item.remoteId() } } ?: (this + item) else filter { it.remoteId() != item.remoteId() }

    /**
     * Pairs the source with its direction before matching by remoteId.
     */
    fun onFilterSourceSelected(direction: FilterDirection, source: FeedSource, isChecked: Boolean) =
        onFilterChanged(FilterSource(direction, source), isChecked)

    fun onAddFilters(direction: FilterDirection) {
        // Loading is set with the new direction first, because navigateTo reads addFiltersState to
        // choose which filters to load.
        addFiltersState.value = AddFiltersState.Loading(direction)
        navigateTo(CustomFeedScreen.AddFilters)
    }

    /** A blank text shows the suggestions again; any other text searches. */
    fun onSearchBarTextChanged(text: String) {
        searchBarText.value = text
        when (screenState.value) {
            // On AddFilters, "" or "  " reloads the suggestions for the current direction, while
            // "news" searches and then shows SearchResults in that same direction.
            CustomFeedScreen.AddFilters -> if (text.isBlank()) loadFilters(addFiltersState.value.direction) else search(text) { groups ->
                filterItems.value = groups
                addFiltersState.value = AddFiltersState.SearchResults(addFiltersState.value.direction)
            }
            else -> if (text.isBlank()) loadSources() else search(text) { groups ->
                filterItems.value = groups
                addSourcesState.value = AddSourcesState.SearchResults
            }
        }
    }

    /** Saves a new custom feed; on success the screen finishes. */
    fun createFeed() = save {
        // Only the chosen sources' remoteIds are sent, with the full filters and an empty
        // description when none is set.
        customFeedRepository.createCustomFeed(title.value, description.value.orEmpty(), sourceList.value.map { it.remoteId }, filterList.value)
    }

    // The tuning screen's names for the same state and operations.

    fun uiState(): StateFlow<CustomFeedUiState> = uiState.asStateFlow()
    fun description(): String? = description.value
    fun imageUrl(): String? = imageUrl.value
    fun onChangeScreen(page: CustomFeedPage) = navigateTo(page)
    fun onLandingPageExpandableSectionClick(section: LandingPageExpandableSections) = onSectionClicked(section)
    fun addFeedSource(source: FeedSource) = onSourceSelected(source, true)
    fun removeFeedSource(source: FeedSource) = onSourceSelected(source, false)
    /**
     * Backed by snapshotFlow, so it follows every change to addSourcesState.
     */
    fun addSourcesState(): StateFlow<AddSourcesState> = addSourcesFlow
    fun sourceListState(): StateFlow<List<FeedSource>> = sourceList
    /**
     * filterSourcesState and filterSourceList both expose filterItems, the list on offer rather
     * than the chosen filters.
     */
    fun filterSourcesState(): StateFlow<List<FeedSource>> = filterItems
    fun filterState(): StateFlow<AddFiltersState> = filterState
    fun filterSourceList(): StateFlow<List<FeedSource>> = filterItems

    /** True while the board being tuned loads. */
    fun isLoadingState(): State<Boolean> = isLoading

    /** The bar above the AddSources suggestions switches between followed and recommended sources. */
    fun onSearchBarClicked() = onToggleChanged()

    fun setFilterSelected(filter: FilterSource, isSelected: Boolean) = onFilterChanged(filter, isSelected)
    fun goToAddFilterTopicScreen(filterType: FilterType) = onAddFilters(filterType)
    fun addFilter(topic: FilterType, source: FeedSource) = onFilterSourceSelected(topic, source, true)
    fun removeFilter(topic: FilterType, source: FeedSource) = onFilterSourceSelected(topic, source, false)
    /**
     * Back to Landing, which also clears the search bar on the way.
     */
    fun onSetFilterComplete() = navigateTo(CustomFeedScreen.Landing)
    /**
     * Goes through onSearchBarTextChanged, so the blank text reloads the current page's
     * suggestions.
     */
    fun clearSearchBarText() = onSearchBarTextChanged("")
    fun clearSearchFilter() = clearSearchBarText()

    /** Drops the search results for the suggestions, leaving the bar's text as it is. */
    fun resetSearch() = loadSources()

    /** Leaves AddSources for Landing, with the search cleared. */
    fun refreshSources() = navigateTo(CustomFeedScreen.Landing)

    /** Back from AddFilters: the next AddFilters page starts from its suggestions. */
    fun refreshFilters() {
        // Only the offered list is emptied; the chosen filters and addFiltersState stay as they
        // are.
        filterItems.value = emptyList()
    }

    /** Saves the tuned board: changed title and description, added and removed sources, the filters. */
    fun onLandingPageComplete() {
        // Does nothing until loadCustomFeed has stored a board.
        val board = existingBoard ?: return
        save {
            customFeedRepository.updateExistingBoard(board, title.value, description.value, sourceList.value, filterList.value)
        }
    }

    private fun save(request: suspend () -> DataResult<*>) {
        // A second save while one runs is dropped, not queued.
        if (isSaving.value) return
        isSaving.value = true
        viewModelScope.launch {
            // Any result other than Success counts as not saved.
            val saved = request() is DataResult.Success
            isSaving.value = false
            // Success gives isFinished true and error null; any other result gives isFinished
            // false and an error message.
            uiState.update { it.copy(isFinished = saved, error = if (saved) null else "Could not save the custom feed") }
        }
    }

    private fun loadSources() {
        // Loading shows at once, before the previous load is cancelled and the new one starts.
        addSourcesState.value = AddSourcesState.Loading
        launchLoad {
            when (val result = sourcesRepository.getRecommendedFeedSourcesForYou()) {
                is DataResult.Success -> {
                    // Suggestions and search results share filterItems, so loading suggestions
                    // replaces any earlier results.
                    filterItems.value = result.data
                    addSourcesState.value = AddSourcesState.Suggestions
                }
                is DataResult.Failure -> addSourcesState.value = AddSourcesState.Error("Could not load suggestions")
            }
        }
    }

    private fun loadFilters(direction: FilterDirection) {
        addFiltersState.value = AddFiltersState.Loading(direction)
        launchLoad {
            // The chosen sources' remoteIds go with the request, so the filter suggestions follow
            // the current source list.
            when (val result = sourcesRepository.getRecommendedFilterSources(direction, sourceList.value.map { it.remoteId })) {
                is DataResult.Success -> {
                    // Only each recommendation's source is kept.
                    filterItems.value = result.data.map { it.source }
                    addFiltersState.value = AddFiltersState.Suggestions(direction)
                }
                is DataResult.Failure -> addFiltersState.value = AddFiltersState.Error(direction, "Could not load suggestions")
            }
        }
    }

    private fun search(query: String, onLoaded: (List<FeedSource>) -> Unit) = launchLoad {
        // Each result group is flattened into its topics, magazines and profiles, in that order:
        // one group with 2 topics and 1 profile gives 3 items.
        when (val result = sourcesRepository.getRemoteFeedSources(query)) {
            is DataResult.Success -> onLoaded(result.data.flatMap { it.topics + it.magazines + it.profiles })
            is DataResult.Failure -> if (screenState.value == CustomFeedScreen.AddFilters) {
                // The page that is showing when the search fails gets the error, whichever page
                // started the search.
                addFiltersState.value = AddFiltersState.Error(addFiltersState.value.direction, "Search failed")
            } else {
                addSourcesState.value = AddSourcesState.Error("Search failed")
            }
        }
    }

    /** Runs the newest load only: a search typed over a pending one replaces it. */
    private fun launchLoad(block: suspend () -> Unit) {
        // Suggestions loads are cancelled too, so a suggestions fetch for AddSources that is still
        // pending cannot overwrite filterItems after AddFilters starts its own.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { block() }
    }
}
