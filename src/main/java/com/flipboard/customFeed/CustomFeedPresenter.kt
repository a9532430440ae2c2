/*
 * Renders the custom feed editor in Jetpack Compose: a landing page with the feed title, author
 * and summaries of the chosen sources and filters, plus screens to add or review sources and
 * filters. The presenter gets a CustomFeedViewModel through a ViewModelLazy and, when given a
 * section, asks the view model to load it at construction. Content reads the view model's state,
 * picks one screen by screenState, and passes each screen plain values and lambdas that call back
 * into the view model, mostly navigateTo. A separate effect watches the view model's ui state to
 * finish the activity or show an error toast. Public wrappers expose the private screens to other
 * callers under their own parameter names; the source picker wrapper shows Loading whenever
 * loading is true. The companion builds the launch intent and rebuilds the presenter from it.
 */
package com.flipboard.customFeed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelLazy
import avatar.Avatar
import buttons.ActionButton
import buttons.IconActionButton
import buttons.TextActionButton
import com.flipboard.composeMigration.ComposeBridgeActivity
import com.flipboard.composeMigration.createIntent
import com.flipboard.composeMigration.getNavFromExtra
import com.flipboard.composeMigration.getSectionExtra
import com.flipboard.composeMigration.putSectionExtra
import com.flipboard.ui.core.R
import commentary.composables.CommentaryHost
import commentary.composables.ComposeScreen
import flipboard.service.Section
import theme.AppTheme
import theme.AppTypography

/**
 * Hosts the custom feed screens as a CommentaryHost; activity scopes the view model, shows toasts
 * and is finished by the landing back action and by the finish effect.
 */
class CustomFeedPresenter(
    internal val activity: ComponentActivity,
    navFrom: String,
    section: Section?,
) : CommentaryHost {
    /**
     * ViewModelLazy resolves the view model from the activity's providers on the first read of
     * value and caches it, so later reads return the same instance. It must stay above the init
     * block: initializers and init blocks run in textual order, and init reads viewModel.
     */
    private val viewModelLazy = ViewModelLazy(CustomFeedViewModel::class, ViewModelStoreProvider(activity), DefaultViewModelFactoryProvider(activity))

    init {
        // A null section starts the editor with nothing loaded; otherwise the view model loads
        // that section once, at construction, not on each composition.
        section?.let {
            viewModel.loadSection(it)
        }
    }

    /**
     * A getter with no backing field, so each read goes through viewModelLazy and returns its
     * cached instance.
     */
    internal val viewModel: CustomFeedViewModel get() = viewModelLazy.value

    /**
     * One observer instance per presenter, exposed to the host through CommentaryHost.
     */
    override val lifecycleOwner: DefaultLifecycleObserver = CustomFeedLifecycleObserver()

    @Composable
    @SuppressLint("UnrememberedMutableState")
    override fun Content() {
        // Runs before the screen switch, so finishing on save and error toasts work whichever
        // screen is showing.
        FinishedOrFailedEffect()
        // Delegated reads of Compose state and collected flows subscribe this composition, so a
        // change to any of them recomposes Content and may swap the screen.
        val screenState by viewModel.screenState
        val title by viewModel.title
        viewModel.filterState
        val searchBarText by viewModel.searchBarText.collectAsState()
        val sourceList by viewModel.sourceList.collectAsState()
        val filterItems by viewModel.filterItems.collectAsState()
        val filterList by viewModel.filterList.collectAsState()

        AppTheme {
            // The screen shown follows whatever screenState holds; any other value draws nothing.
            when (screenState) {
                CustomFeedScreen.Landing -> LandingScreen(
                    landingState = viewModel.landingState.value,
                    isSaving = viewModel.isSaving.value,
                    title = title,
                    authorName = viewModel.authorName,
                    authorImageUrl = viewModel.authorImageUrl,
                    sources = sourceList,
                    filters = filterList,
                    onNavigate = { viewModel.navigateTo(it) },
                    onTitleChanged = { viewModel.onTitleChanged(it) },
                    onSectionClicked = { viewModel.onSectionClicked(it) },
                    onBack = { activity.finish() },
                    onFinish = { viewModel.createFeed() },
                )

                // Both the unchecked and search lists receive filterItems; AddSourcesScreen
                // chooses between them by its state, and the followed list comes from
                // followedSources.
                CustomFeedScreen.AddSources -> AddSourcesScreen(
                    searchBarText = searchBarText,
                    state = viewModel.addSourcesState.value,
                    toggleChecked = viewModel.showFollowedSources.value,
                    onToggleChanged = { viewModel.onToggleChanged() },
                    checkedSources = viewModel.followedSources.value,
                    uncheckedSources = filterItems,
                    searchSources = filterItems,
                    onSourceSelected = { source, isChecked -> viewModel.onSourceSelected(source, isChecked) },
                    onSearchBarCleared = { viewModel.onSearchBarTextChanged("") },
                    onSearchBarTextChanged = { viewModel.onSearchBarTextChanged(it) },
                    onDoneButtonClicked = { viewModel.navigateTo(CustomFeedScreen.Landing) },
                )

                // Tapping a source here reports it unchecked through onSourceSelected(source,
                // false).
                CustomFeedScreen.ReviewSources -> ReviewSourcesScreen(
                    sources = sourceList,
                    onSourcesChanged = { source, isChecked -> viewModel.onSourceSelected(source, isChecked) },
                    onAdd = { viewModel.navigateTo(CustomFeedScreen.AddSources) },
                    onDone = { viewModel.navigateTo(CustomFeedScreen.Landing) },
                )

                // Suggestions and search results both receive filterItems; the direction a chosen
                // filter applies to comes from addFiltersState.
                CustomFeedScreen.AddFilters -> AddFiltersScreen(
                    addFiltersState = viewModel.addFiltersState.value,
                    filterSuggestionSources = filterItems,
                    filterSearchSources = filterItems,
                    searchBarText = searchBarText,
                    onSourceSelected = { direction, source, isChecked ->
                        viewModel.onFilterSourceSelected(direction, source, isChecked)
                    },
                    onSearchBarCleared = { viewModel.onSearchBarTextChanged("") },
                    onSearchBarTextChanged = { viewModel.onSearchBarTextChanged(it) },
                    onDoneButtonClicked = { viewModel.navigateTo(CustomFeedScreen.Landing) },
                )

                // Each direction group's "+" calls onAddFilters with that group's direction.
                CustomFeedScreen.ReviewFilters -> ReviewFiltersScreen(
                    filters = filterList,
                    onFilterChanged = { filter, isChecked -> viewModel.onFilterChanged(filter, isChecked) },
                    onAddFilters = { viewModel.onAddFilters(it) },
                    onDone = { viewModel.navigateTo(CustomFeedScreen.Landing) },
                )

                else -> {}
            }
        }
    }

    /**
     * Lists filter candidates for one direction under a search bar; the back arrow, Done and
     * system back all call onDoneButtonClicked.
     */
    @Composable
    fun AddFiltersScreen(
        addFiltersState: AddFiltersState,
        filterSuggestionSources: List<FeedSource>,
        filterSearchSources: List<FeedSource>,
        searchBarText: String,
        onSourceSelected: (FilterDirection, FeedSource, Boolean) -> Unit,
        onSearchBarCleared: () -> Unit,
        onSearchBarTextChanged: (String) -> Unit,
        onDoneButtonClicked: () -> Unit,
    ) {
        // This when is an expression, so it must cover every FilterDirection; a new direction will
        // not compile until it gets a title here.
        val title = when (addFiltersState.direction) {
            FilterDirection.Inclusive -> "Show me content with:"
            FilterDirection.Exclusive -> "Don't show me content with:"
        }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // isVisible = false selects the back arrow instead of the close icon.
            TitleBar(
                title = title,
                action = "Done",
                isSelected = true,
                isVisible = false,
                onBack = onDoneButtonClicked,
                onAction = onDoneButtonClicked
            )

            SearchBar(
                searchBarText = searchBarText,
                onValueChanged = onSearchBarTextChanged,
                onClearClicked = onSearchBarCleared,
            )

            // Crossfade animates between states; Loading shows topic, domain and profile
            // placeholders, Error shows its message, and any other state that is not Loaded draws
            // nothing.
            Crossfade(
                targetState = addFiltersState,
                label = "selectFilterTopicScreenAnimation",
            ) { uiState ->
                when (uiState) {
                    is AddFiltersState.Loading -> {
                        AddFiltersLoadingContent()
                    }

                    is AddFiltersState.Error -> {
                        // The message is shown as text with an "ERROR: " prefix; there is no retry
                        // here.
                        SelectSourcesErrorContent("ERROR: ${uiState.message}")
                    }

                    is AddFiltersState.Loaded -> {
                        // The list is picked from the screen's current state, not the animated one.
                        val sources = if (addFiltersState is AddFiltersState.Suggestions) {
                            filterSuggestionSources
                        } else {
                            filterSearchSources
                        }

                        // These flags are remembered inside this branch, so they start false
                        // whenever the Loaded content enters composition and are dropped once it
                        // leaves, for example after a return to Loading.
                        val expandedSuggestions = remember { mutableStateOf(false) }
                        val expandedSearch = remember { mutableStateOf(false) }
                        val expandedEmpty = remember { mutableStateOf(false) }

                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            state = rememberLazyListState(),
                        ) {
                            // FilterSectionsContent yields a function over LazyListScope that is
                            // applied to this LazyColumn's scope; the direction is passed as a
                            // lambda so it is read when called rather than fixed here.
                            FilterSectionsContent(
                                sources,
                                expandedSuggestions,
                                onSourceSelected,
                                { addFiltersState.direction },
                                expandedSearch,
                                expandedEmpty,
                            )(this)
                        }
                    }

                    else -> {}
                }
            }
        }

        // While this screen is composed, system back goes to this handler and acts like Done
        // instead of reaching the activity's default back handling.
        BackHandler {
            onDoneButtonClicked()
        }
    }

    /**
     * Lets the user pick sources: a search bar, a followed or recommended switch while the search
     * text is blank, and a list chosen by state.
     */
    @Composable
    private fun AddSourcesScreen(
        searchBarText: String,
        state: AddSourcesState,
        toggleChecked: Boolean,
        onToggleChanged: () -> Unit,
        checkedSources: List<FeedSource>,
        uncheckedSources: List<FeedSource>,
        searchSources: List<FeedSource>,
        onSourceSelected: (FeedSource, Boolean) -> Unit,
        onSearchBarCleared: () -> Unit,
        onSearchBarTextChanged: (String) -> Unit,
        onDoneButtonClicked: () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // isVisible = true gives the close icon; close, Done and system back all call
            // onDoneButtonClicked.
            TitleBar(
                title = "Customize your Feed",
                action = "Done",
                isSelected = true,
                isVisible = true,
                onBack = onDoneButtonClicked,
                onAction = onDoneButtonClicked
            )

            SearchBar(
                searchBarText = searchBarText,
                onValueChanged = onSearchBarTextChanged,
                onClearClicked = onSearchBarCleared,
            )

            // The switch only affects suggestions, so it is hidden once the search text has any
            // non-blank character; text of only spaces still counts as blank.
            if (searchBarText.isBlank()) {
                FollowingOrRecommendedTextSwitch(toggleChecked, onToggleChanged)
            }

            Crossfade(
                targetState = state,
                label = "customfeedCrossFadeAnimation",
            ) { uiState ->
                when (uiState) {
                    // Loading is matched by equality, not by type as in the other branches.
                    AddSourcesState.Loading -> {
                        SelectSourcesLoadingContent()
                    }

                    is AddSourcesState.Error -> {
                        // Same error text as the filter picker, prefixed with "ERROR: ".
                        SelectSourcesErrorContent("ERROR: ${uiState.message}")
                    }

                    is AddSourcesState.Loaded -> {
                        // Chosen from the animated uiState: Suggestions show checkedSources when
                        // the toggle is on and uncheckedSources when off, SearchResults show
                        // searchSources, and any other Loaded state shows an empty list.
                        val sources = when (uiState) {
                            is AddSourcesState.Suggestions -> {
                                if (toggleChecked) {
                                    checkedSources
                                } else {
                                    uncheckedSources
                                }
                            }

                            is AddSourcesState.SearchResults -> {
                                searchSources
                            }

                            else -> {
                                emptyList()
                            }
                        }

                        // Expanded flags for the three groups start collapsed whenever this branch
                        // enters composition.
                        val expandedSections = remember { mutableStateOf(false) }
                        val expandedFeaturedProfiles = remember { mutableStateOf(false) }
                        val expandedFavorites = remember { mutableStateOf(false) }

                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            state = rememberLazyListState(),
                        ) {
                            // The result of SelectionSectionsContent is applied to this
                            // LazyColumn's scope to add its items.
                            SelectionSectionsContent(
                                sources,
                                onSourceSelected,
                                expandedSections,
                                expandedFeaturedProfiles,
                                expandedFavorites,
                            )(this)
                        }
                    }

                    else -> {}
                }
            }
        }

        BackHandler {
            // System back behaves like Done here, returning through onDoneButtonClicked.
            onDoneButtonClicked()
        }
    }

    // Adds a collapsible section listing only the sources of the given type.
    private fun LazyListScope.renderCheckSection(
        items: List<FeedSource>,
        sourceType: FeedSourceType,
        isExpanded: Boolean,
        onItemSelected: (FeedSource) -> Unit,
        itemContent: @Composable (Modifier, FeedSource, (Boolean) -> Unit) -> Unit,
    ) {
        // Example: two topics and one magazine with sourceType Topic leave the two topics here,
        // titled "Topics (2)".
        val filteredItems = items.filter { it.type == sourceType }

        // Domain, Source and Unknown get an empty title, but their items are still passed to the
        // grid.
        val title = when (sourceType) {
            FeedSourceType.Topic -> "Topics (${filteredItems.size})"
            FeedSourceType.Magazine -> "Magazines (${filteredItems.size})"
            FeedSourceType.Profile -> "Profiles (${filteredItems.size})"
            FeedSourceType.Domain,
            FeedSourceType.Source,
            FeedSourceType.Unknown,
                -> ""
        }

        // The whole filtered list is passed with its size and the expanded flag; each selection is
        // wrapped in a FeedSourceCallback around onItemSelected.
        sourceFlowGrid(
            title,
            filteredItems,
            isExpanded,
            0,
            filteredItems.size,
            null,
            false,
            itemContent,
            FeedSourceCallback(onItemSelected)::invoke,
        )
    }

    @Composable
    private fun AddFiltersLoadingContent() {
        // Placeholders for topic, domain and profile rows; the source picker's placeholders use
        // magazines instead of domains.
        SourcesLoadingContent(
            feedSourceTypes = listOf(FeedSourceType.Topic, FeedSourceType.Domain, FeedSourceType.Profile)
        )
    }

    @Composable
    private fun SelectSourcesLoadingContent() {
        SourcesLoadingContent(
            feedSourceTypes = listOf(FeedSourceType.Topic, FeedSourceType.Magazine, FeedSourceType.Profile)
        )
    }

    @Composable
    private fun SelectSourcesErrorContent(reason: String) {
        // Shared by the source and filter pickers: one centered text in a 48dp high, full-width
        // row.
        Text(
            text = reason,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = AppTypography.Title.medium,
        )
    }

    @Composable
    private fun FiltersCollapsedSummary(
        modifier: Modifier,
        items: List<FilterSource>,
    ) {
        // Example: two filters give "2 filters set on your custom feed. Click here for more
        // details."; an empty list gives this message instead.
        val NO_FILTERS_MESSAGE = "Your custom feed currently has no filters added, tap the (+) to add some to help make your feed more tailored to you."

        val text = if (items.isEmpty()) NO_FILTERS_MESSAGE else "${items.size} filters set on your custom feed. Click here for more details."

        Text(
            text = text,
            modifier = modifier,
            color = colorResource(R.color.text_primary),
            style = AppTypography.Body.small,
        )
    }

    @Composable
    private fun SourcesCollapsedSummary(
        modifier: Modifier,
        sources: List<FeedSource>,
    ) {
        // Builds one sentence from the counts of topics, magazines and profiles; other source
        // types are not counted.
        val text = if (sources.isNotEmpty()) {
            // Separate sources by type
            val topics = sources.filter { it.type == FeedSourceType.Topic }
            val magazines = sources.filter { it.type == FeedSourceType.Magazine }
            val profiles = sources.filter { it.type == FeedSourceType.Profile }

            var summary = ""
            if (topics.isNotEmpty()) {
                val maxDisplayTopics = 3
                val topicSize = topics.size
                // Only the first three topics are named. Example: A, B, C give "#A, #B, and #C"; A
                // and B give "#A, #B".
                topics.take(maxDisplayTopics).forEachIndexed { index, source ->
                    if (index == maxDisplayTopics - 1 && 3 == topicSize) {
                        // Only a list of exactly three topics gets "and " before the last name.
                        summary += "and "
                    }
                    summary += "#${source.title}"

                    // A comma follows each named topic except the last of the whole list, so with
                    // more than three the third name still gets one.
                    if (index < topicSize - 1) {
                        summary += ", "
                    }
                }
                // Example: five topics A to E give "#A, #B, #C, and 2 other topics".
                if (topics.size > maxDisplayTopics) {
                    summary += "and ${topicSize - maxDisplayTopics} other topics"
                }
                // The topic part ends with a full stop only when no magazines or profiles follow.
                summary += if (profiles.isEmpty() && magazines.isEmpty()) ". " else ", "
            }
            if (magazines.isNotEmpty()) {
                // Example: one magazine adds "1 magazine ", three add "3 magazines ".
                summary += if (magazines.size == 1) "1 magazine " else "${magazines.size} magazines "
                summary += if (profiles.isNotEmpty()) ", " else ". "
            }
            if (profiles.isNotEmpty()) {
                // Profiles are joined with "as well as " whenever any topic or magazine came
                // before them.
                if (magazines.isNotEmpty() || topics.isNotEmpty()) {
                    summary += "as well as "
                }
                summary += if (profiles.size == 1) "1 user profile. " else "${profiles.size} user profiles. "
            }
            // Example: topics A and B plus two profiles give "#A, #B, as well as 2 user profiles.
            // Click here for more details."
            summary + "Click here for more details."
        } else {
            "Your custom feed currently has no sources added, tap the (+) to add some."
        }

        Text(
            text = text,
            modifier = modifier,
            color = colorResource(R.color.text_primary),
            style = AppTypography.Body.small,
        )
    }

    /**
     * Shows the title field, the author row and the Sources and Filters sections; a section is
     * expanded only when landingState.expandedSection names it and it has entries.
     */
    @Composable
    private fun LandingScreen(
        landingState: LandingState,
        isSaving: Boolean,
        title: String,
        authorName: String,
        authorImageUrl: String,
        sources: List<FeedSource>,
        filters: List<FilterSource>,
        onNavigate: (CustomFeedScreen) -> Unit,
        onTitleChanged: (String) -> Unit,
        onSectionClicked: (LandingSection) -> Unit,
        onBack: () -> Unit,
        onFinish: () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The bar has no title; isSaving drives the Finish button's loading indicator, and
            // Finish is enabled only when landingState.isFinishEnabled is true.
            TitleBar(
                title = "",
                isEnabled = isSaving,
                action = "Finish",
                isSelected = landingState.isFinishEnabled,
                isVisible = true,
                onBack = onBack,
                onAction = onFinish
            )

            // Clicks on headers and summaries clear focus first, so the title field loses focus
            // before the section changes.
            val focusManager = LocalFocusManager.current

            // Only the shown text is uppercased; the title passed in is not changed here. Focus
            // changes go through a FocusChangeHandler built on onSectionClicked.
            FeedFieldEntry(
                modifier = Modifier,
                value = title.uppercase(),
                onValueChange = onTitleChanged,
                textStyle = AppTypography.Heading.medium,
                placeholderText = "Add custom feed title",
                onFocusChanged = FocusChangeHandler(onSectionClicked)::invoke,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                // The avatar has no click action; the name beside it is cut to one line with an
                // ellipsis.
                Avatar(
                    size = 22.dp,
                    name = authorName,
                    imageUrl = authorImageUrl,
                    onClick = null,
                    borderColor = colorResource(R.color.border_stroke),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = authorName,
                        color = colorResource(R.color.text_primary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.Title.small,
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "Sources",
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable(enabled = true) {
                            focusManager.clearFocus()
                            onSectionClicked(LandingSection.Sources)
                        },
                    color = colorResource(R.color.text_primary),
                    style = AppTypography.Heading.medium,
                )
                // With no sources "+" opens AddSources; otherwise the edit icon opens
                // ReviewSources.
                if (sources.isEmpty()) {
                    TextActionButton(
                        "+",
                        { onNavigate(CustomFeedScreen.AddSources) },
                        Modifier.padding(horizontal = 16.dp),
                    )
                } else {
                    IconActionButton(
                        imageVector = Icons.Filled.Edit,
                        onClick = { onNavigate(CustomFeedScreen.ReviewSources) },
                        modifier = Modifier
                            .size(22.dp)
                            .align(Alignment.CenterVertically),
                        tint = colorResource(R.color.icon_primary),
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
            }

            // weight(1f, false) lets the list use at most the space left in the column yet shrink
            // to its items, so it does not push the Filters section out.
            if (landingState.expandedSection == LandingSection.Sources && sources.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f, false)
                        .background(colorResource(R.color.surface_primary)),
                    state = rememberLazyListState(),
                ) {
                    // These sections are read-only here and ignore selection.
                    FilterTypeSectionsContent(sources) { _, _ -> }(this)
                }
            } else {
                // The collapsed summary is also a way in: tapping it asks for the Sources section.
                SourcesCollapsedSummary(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                        .clickable(enabled = true) {
                            focusManager.clearFocus()
                            onSectionClicked(LandingSection.Sources)
                        },
                    sources = sources,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row {
                Text(
                    text = "Filters",
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .weight(1f, true)
                        .clickable(enabled = true) {
                            focusManager.clearFocus()
                            onSectionClicked(LandingSection.Filters)
                        },
                    color = colorResource(R.color.text_primary),
                    style = AppTypography.Heading.medium,
                )
                // Same rule as for sources: "+" opens AddFilters when empty, the edit icon opens
                // ReviewFilters otherwise.
                if (filters.isEmpty()) {
                    TextActionButton(
                        "+",
                        { onNavigate(CustomFeedScreen.AddFilters) },
                        Modifier.padding(horizontal = 16.dp),
                    )
                } else {
                    IconActionButton(
                        imageVector = Icons.Filled.Edit,
                        onClick = { onNavigate(CustomFeedScreen.ReviewFilters) },
                        modifier = Modifier
                            .size(22.dp)
                            .align(Alignment.CenterVertically),
                        tint = colorResource(R.color.icon_primary),
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
            }

            // Expanded filters show their titles only, with no selection.
            if (landingState.expandedSection == LandingSection.Filters && filters.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f, false)
                        .fillMaxWidth()
                        .background(colorResource(R.color.surface_primary)),
                    state = rememberLazyListState(),
                ) {
                    items(filters) { filter ->
                        Text(text = filter.title)
                    }
                }
            } else {
                FiltersCollapsedSummary(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                        .clickable(enabled = true) {
                            focusManager.clearFocus()
                            onSectionClicked(LandingSection.Filters)
                        },
                    items = filters,
                )
            }
        }
    }

    /**
     * Lists the feed's sources; tapping one reports it unchecked, Add opens the picker, and the
     * back arrow or system back calls onDone.
     */
    @Composable
    private fun ReviewSourcesScreen(
        sources: List<FeedSource>,
        onSourcesChanged: (source: FeedSource, isChecked: Boolean) -> Unit,
        onAdd: () -> Unit,
        onDone: () -> Unit,
    ) {
        // This copy is taken again whenever sources changes, so a removed source leaves the list.
        val localSources = remember(sources) { mutableListOf<FeedSource>().apply { addAll(sources) } }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // isEnabled = false keeps the Add button out of its loading state; isVisible = false
            // gives the back arrow.
            TitleBar(
                title = "Review Sources",
                isEnabled = false,
                action = "Add",
                isSelected = true,
                isVisible = false,
                onBack = onDone,
                onAction = onAdd
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.surface_primary)),
                state = rememberLazyListState(),
            ) {
                // Rows come from the copy, so a tapped row stays until the caller passes a list
                // without it.
                items(localSources) { source ->
                    Text(
                        text = source.title,
                        modifier = Modifier.clickable { onSourcesChanged(source, false) },
                    )
                }
            }
        }

        BackHandler {
            onDone()
        }
    }

    /**
     * Groups filters by direction under two headers that toggle open; each open group lists its
     * filters, removable by tap, and a "+" to add more of that direction.
     */
    @Composable
    private fun ReviewFiltersScreen(
        filters: List<FilterSource>,
        onFilterChanged: (FilterSource, Boolean) -> Unit,
        onAddFilters: (FilterDirection) -> Unit,
        onDone: () -> Unit,
    ) {
        // This copy follows filters, as with localSources. Both direction groups start collapsed.
        val localFilters = remember(filters) { mutableListOf<FilterSource>().apply { addAll(filters) } }
        // These flags are remembered without a key, so they survive changes to filters and an open
        // group stays open after a removal.
        var inclusiveExpanded by remember { mutableStateOf(false) }
        var exclusiveExpanded by remember { mutableStateOf(false) }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Save, the back arrow and system back all just call onDone.
                TitleBar(
                    title = "Set your Feed Filters",
                    action = "Save",
                    isSelected = true,
                    isVisible = false,
                    onBack = onDone,
                    onAction = onDone
                )

                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = rememberLazyListState(),
                ) {
                    // Header rows are always present; tapping one flips its group's flag.
                    item {
                        Text(
                            text = "Show me content with:",
                            modifier = Modifier.clickable { inclusiveExpanded = !inclusiveExpanded },
                        )
                    }
                    if (inclusiveExpanded) {
                        // This lists the entries in localFilters with the Inclusive direction.
                        items(localFilters.filter { it.filterType == FilterDirection.Inclusive }) { filter ->
                            Text(
                                text = filter.title,
                                modifier = Modifier.clickable { onFilterChanged(filter, false) },
                            )
                        }
                        // Comes after the group's filters, so an open group with no filters shows
                        // only the "+".
                        item {
                            TextActionButton("+", { onAddFilters(FilterDirection.Inclusive) }, Modifier)
                        }
                    }
                    item {
                        Text(
                            text = "Don't show me content with:",
                            modifier = Modifier.clickable { exclusiveExpanded = !exclusiveExpanded },
                        )
                    }
                    // The exclusive group lists its filters; "+" opens AddFilters with the Exclusive
                    // direction.
                    if (exclusiveExpanded) {
                        items(localFilters.filter { it.filterType == FilterDirection.Exclusive }) { filter ->
                            Text(
                                text = filter.title,
                                modifier = Modifier.clickable { onFilterChanged(filter, false) },
                            )
                        }
                        item {
                            TextActionButton("+", { onAddFilters(FilterDirection.Exclusive) }, Modifier)
                        }
                    }
                }
            }
        }

        BackHandler {
            onDone()
        }
    }

    /**
     * Top bar with an optional leading icon, a centered title and one action button. isVisible
     * picks Close over ArrowBack, isEnabled sets the button's loading state, and isSelected sets
     * whether it can be pressed.
     */
    @Composable
    private fun TitleBar(
        title: String,
        isEnabled: Boolean = false,
        action: String,
        isSelected: Boolean,
        isVisible: Boolean,
        onBack: (() -> Unit)?,
        onAction: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .height(64.dp)
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null onBack drops the leading icon, and the title takes its space.
            if (onBack != null) {
                IconActionButton(
                    imageVector = if (isVisible) Icons.Outlined.Close else Icons.Outlined.ArrowBack,
                    onClick = onBack,
                    tint = colorResource(R.color.text_primary),
                )
            }
            // The weighted title fills the space between icon and button, keeping the button at
            // the end.
            Text(
                text = title,
                modifier = Modifier.weight(1f, true),
                color = colorResource(R.color.text_primary),
                textAlign = TextAlign.Center,
                style = AppTypography.Title.medium,
            )
            ActionButton(
                text = action,
                onClick = onAction,
                modifier = Modifier.padding(end = 16.dp),
                isLoading = isEnabled,
                enabled = isSelected,
            )
        }
    }

    /**
     * A failed load or save is said in a toast; once a new feed is saved the activity finishes.
     * The tuning screen finishes from its Landing page instead.
     */
    @Composable
    internal fun FinishedOrFailedEffect(finishOnSave: Boolean = true) {
        val uiState by viewModel.uiState().collectAsState()
        // Keyed on isFinished, so it reruns only when that value changes; if the first state is
        // already finished, the activity finishes on first composition. With finishOnSave false it
        // never finishes here.
        LaunchedEffect(uiState.isFinished) {
            if (finishOnSave && uiState.isFinished) activity.finish()
        }
        // Keyed on the error value, so each error toasts once; the same error again gives no new
        // toast until the value changes. A null error shows nothing.
        LaunchedEffect(uiState.error) {
            uiState.error?.let { Toast.makeText(activity, it, Toast.LENGTH_LONG).show() }
        }
    }

    // The screens under the names the tuning screen (ContentViewLambda) calls them by.

    @Composable
    fun callLandingScreen(
        uiState: CustomFeedUiState,
        focused: Boolean,
        title: String,
        description: String,
        imageUrl: String?,
        sourceList: List<FeedSource>,
        filterList: List<FilterSource>,
        editTitle: (CustomFeedPage) -> Unit,
        onTitleChanged: (String) -> Unit,
        expandableSectionClick: (LandingPageExpandableSections) -> Unit,
        onClose: () -> Unit,
        onComplete: () -> Unit,
    ) = LandingScreen(
        viewModel.landingState.value,
        viewModel.isSaving.value || viewModel.isLoadingState().value,
        title,
        viewModel.authorName,
        viewModel.authorImageUrl,
        sourceList,
        filterList,
        editTitle,
        onTitleChanged,
        expandableSectionClick,
        onClose,
        onComplete,
    )

    /**
     * selectedAction receives (source, false) when a row is tapped; onDone runs from the back
     * arrow and system back.
     */
    @Composable
    fun callReviewSourcesScreen(
        sourceList: List<FeedSource>,
        selectedAction: (FeedSource, Boolean) -> Unit,
        onAdd: () -> Unit,
        onDone: () -> Unit,
    ) = ReviewSourcesScreen(sourceList, selectedAction, onAdd, onDone)

    /** [onBarClicked] switches the suggestions between followed and recommended sources. */
    @Composable
    fun callAddSourcesScreen(
        message: String,
        searchUiState: AddSourcesState,
        loading: Boolean,
        clearSearchBar: () -> Unit,
        pushedList: List<FeedSource>,
        results: List<FeedSource>,
        filterList: List<FeedSource>,
        filterSelected: (FeedSource, Boolean) -> Unit,
        onBarClicked: () -> Unit,
        onSearchBarTextChanged: (String) -> Unit,
        refreshCustomFeedSources: () -> Unit,
    ) = AddSourcesScreen(
        message,
        if (loading) AddSourcesState.Loading else searchUiState,
        viewModel.showFollowedSources.value,
        onBarClicked,
        viewModel.followedSources.value,
        results,
        filterList,
        filterSelected,
        clearSearchBar,
        onSearchBarTextChanged,
        refreshCustomFeedSources,
    )

    /**
     * addFilterTopic receives the group's direction from its "+"; setFilterComplete runs from
     * Save, the back arrow and system back.
     */
    @Composable
    fun callReviewFiltersScreen(
        filterItems: List<FilterSource>,
        selectedAction: (FilterSource, Boolean) -> Unit,
        addFilterTopic: (FilterType) -> Unit,
        setFilterComplete: () -> Unit,
    ) = ReviewFiltersScreen(filterItems, selectedAction, addFilterTopic, setFilterComplete)

    /**
     * Arguments map by position: pushedList becomes the suggestion list, filterList the search
     * list, message the search bar text and goBack the done callback.
     */
    @Composable
    fun addFiltersScreen(
        filters: AddFiltersState,
        pushedList: List<FeedSource>,
        filterList: List<FeedSource>,
        message: String,
        selectedAction: (FilterType, FeedSource, Boolean) -> Unit,
        clearSearchBar: () -> Unit,
        onSearchBarTextChanged: (String) -> Unit,
        goBack: () -> Unit,
    ) = AddFiltersScreen(filters, pushedList, filterList, message, selectedAction, clearSearchBar, onSearchBarTextChanged, goBack)

    companion object {
        // Builds an intent for the bridge activity on the CustomFeeds screen with navFrom and the
        // section as extras; section may be null.
        fun createIntent(context: Context, section: Section?, navFrom: String): Intent =
            ComposeBridgeActivity.createIntent(context, ComposeScreen.CustomFeeds, navFrom).apply {
                putSectionExtra(section)
            }

        // Reads back what createIntent stored: a missing navFrom becomes "unknown", and a null
        // section gives a presenter that loads nothing at start.
        fun createPresenter(activity: ComponentActivity, intent: Intent): CustomFeedPresenter =
            CustomFeedPresenter(activity, intent.getNavFromExtra() ?: "unknown", intent.getSectionExtra())

        // Lets code outside the presenter reach its internal view model, the same cached instance
        // the screens use.
        internal fun getViewModelOf(presenter: CustomFeedPresenter): CustomFeedViewModel = presenter.viewModel
    }
}
