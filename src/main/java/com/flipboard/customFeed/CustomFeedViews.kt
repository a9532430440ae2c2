/*
 * Builds the Compose pieces of a custom feed editor: selectable chips for topics, websites,
 * magazines and profiles, a search bar, a text entry field, sticky-header sections that lay chips
 * out in flow rows, shimmer placeholders for loading, and a Following/Recommended tab switch. Each
 * chip composable keeps its own toggled state in remember and reports every tap to the caller
 * through onClicked. The LazyListScope extensions sourceFlowGrid and filterFlowGrid decide how
 * many items to show. They hand each item to a caller-supplied itemContent slot, together with a
 * callback that routes the new selection state back to the caller. Expansion is owned by the
 * caller: the sections only read isExpanded and call onExpandClick, and isExpanded drives the
 * rotating ShowMoreExpandableButton. Every loading placeholder draws with shimmerBrush, which
 * animates a diagonal gradient through an infinite transition.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.flipboard.customFeed

import android.view.KeyEvent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import avatar.UserAvatar
import buttons.DrawableIconButton
import coil.compose.AsyncImage
import com.flipboard.ui.core.R
import fields.EntryFieldDefaults
import kotlin.random.Random
import n0.uncheckedCast
import textformat.annotatedText
import theme.AppTypography

/**
 * Duration for shimmer loading animation
 *
 * */
private const val SHIMMER_LOADING_DURATION_MILLIS = 1000

/**
 * Maximum topic count to be shown
 *
 * */
private const val MAX_TOPIC_COUNT = 15

/**
 * Maximum magazine count to be shown
 *
 * */
private const val MAX_MAGAZINE_COUNT = 15

/**
 * Maximum profile count to be shown
 *
 * */
private const val MAX_PROFILE_COUNT = 15

/**
 * Maximum filters can be shown
 *
 * */
private const val MAX_FILTER_COUNT = 10

/**
 * Dashed outlined button used to add a new filter
 *
 * */
@Composable
fun AddFilterButtonDashed(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The content tint follows the system dark theme rather than MaterialTheme colors, so the icon
    // and label switch to the reverse text color in dark mode.
    val contentColor = if (isSystemInDarkTheme()) {
        colorResource(R.color.text_primary_reverse)
    } else {
        colorResource(R.color.text_primary)
    }
    val borderColor = colorResource(R.color.brand_red)
    // The dash pattern is in pixels: 16 drawn, then 8 skipped, repeating along the outline from
    // phase 0.
    val dashIntervals = floatArrayOf(16f, 8f)
    // The bounded ripple stays inside the box's bounds, and the dashed outline is drawn behind the
    // row content.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = rememberRipple(bounded = true),
                onClick = onClick,
            )
            .drawBehind {
                // No size or corner radius is passed, so the 6 pixel stroke traces the box's full
                // bounds with square corners.
                drawRoundRect(
                    color = borderColor,
                    style = Stroke(
                        width = 6f,
                        pathEffect = PathEffect.dashPathEffect(dashIntervals, 0f),
                    ),
                )
            }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // The icon is 16dp and centred vertically against the label, and its content
            // description stays fixed whatever text is passed.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Add Filter",
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                tint = contentColor,
            )
            // The label is uppercased and held to one unwrapped line, so long text is not broken
            // onto a second line.
            Text(
                text = text.uppercase(),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = contentColor,
                softWrap = false,
                maxLines = 1,
                style = AppTypography.Labels.label,
            )
        }
    }
}

/**
 * Reusable topic selection item with selected state
 *
 * */
@Composable
fun TopicItem(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = true,
    enabled: Boolean,
    onClicked: (Boolean) -> Unit,
) {
    // Local toggle state is seeded once from enabled && isSelected. Because remember has no keys,
    // later changes to enabled or isSelected do not reset it. Example: enabled=false with
    // isSelected=true starts unselected, and the first tap turns it on.
    var isTopicSelected by remember {
        mutableStateOf(
            enabled && isSelected
        )
    }
    // The chip is highlighted only when both the local toggle and isSelected are true, so
    // isSelected=false forces the grey surface whatever the local state holds.
    val backgroundColor = if (isTopicSelected && isSelected) {
        colorResource(R.color.brand_red)
    } else {
        colorResource(R.color.surface_secondary)
    }
    val textColor = if (isTopicSelected && isSelected) {
        colorResource(R.color.text_primary_reverse)
    } else {
        colorResource(R.color.text_secondary)
    }
    val interactionSource = MutableInteractionSource()
    val ripple = rememberRipple(bounded = true)
    // Here isSelected acts as a gate. When it is false, a tap never toggles and onClicked keeps
    // receiving false. When it is true, each tap flips the state first and then reports the new
    // value, e.g. true then false on two taps from an unselected start.
    val onTopicSelected = {
        if (isSelected) {
            isTopicSelected = isTopicSelected.not()
        }
        onClicked(isTopicSelected)
    }
    // The whole surface is the click target. It keeps the default rectangular shape with a 4dp
    // elevation and the state-driven color.
    Surface(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple,
            onClick = onTopicSelected,
        ),
        color = backgroundColor,
        elevation = 4.dp,
    ) {
        // The text goes through annotatedText with the same color that is passed as the plain
        // color argument, held to one line.
        Text(
            text = annotatedText(text, textColor),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = textColor,
            textAlign = TextAlign.Start,
            softWrap = false,
            maxLines = 1,
            style = AppTypography.Labels.label,
        )
    }
}

/**
 * Reusable domain selection item with selected state
 *
 * */
@Composable
fun DomainItem(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    isSelectable: Boolean = true,
    onClicked: (Boolean) -> Unit,
) {
    // This is seeded from isSelected && isSelectable. Unlike TopicItem, isSelected is only the
    // initial state and isSelectable is the gate for toggling.
    var isDomainSelected by remember {
        mutableStateOf(
            isSelected && isSelectable
        )
    }
    // The highlight needs both the local state and isSelectable. Non-selectable domains therefore
    // always render grey.
    val backgroundColor = if (isDomainSelected && isSelectable) {
        colorResource(R.color.brand_red)
    } else {
        colorResource(R.color.surface_secondary)
    }
    val textColor = if (isDomainSelected && isSelectable) {
        colorResource(R.color.text_primary_reverse)
    } else {
        colorResource(R.color.text_secondary)
    }
    val interactionSource = MutableInteractionSource()
    val ripple = rememberRipple(bounded = true)
    // When isSelectable is false, taps still reach onClicked, always with false, because the state
    // was seeded false and never changes.
    val onDomainSelected = {
        if (isSelectable) {
            isDomainSelected = isDomainSelected.not()
        }
        onClicked(isDomainSelected)
    }
    // Rounded 8dp corners set domain chips apart from the square-cornered topic chips.
    Surface(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple,
            onClick = onDomainSelected,
        ),
        shape = RoundedCornerShape(8.dp),
        color = backgroundColor,
        elevation = 4.dp,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
        ) {
            // The source-domain icon keeps the text_primary tint in both states, so unlike the
            // label it does not switch to the reverse color when highlighted.
            Icon(
                painter = painterResource(flipboard.core.R.drawable.ic_filter_source_domain),
                contentDescription = "filter source domain item",
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                tint = colorResource(R.color.text_primary),
            )
            // A fixed 34dp-high box centres the label vertically. This matches the avatar height
            // used by ProfileItem.
            Box(
                modifier = Modifier.height(34.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.padding(8.dp),
                    color = textColor,
                    textAlign = TextAlign.Start,
                    softWrap = false,
                    maxLines = 1,
                    style = AppTypography.Labels.label,
                )
            }
        }
    }
}

/**
 * Reusable magazine selection item with selected state
 *
 * */
@Composable
fun MagazineItem(
    modifier: Modifier = Modifier,
    text: String,
    imageUrl: String?,
    isSelected: Boolean = true,
    enabled: Boolean,
    onClicked: (Boolean) -> Unit,
) {
    // Seeding and gating follow TopicItem: the state starts at enabled && isSelected, and
    // isSelected decides whether taps toggle.
    var isMagazineSelected by remember {
        mutableStateOf(
            enabled && isSelected
        )
    }
    val interactionSource = MutableInteractionSource()
    val ripple = rememberRipple(bounded = true)
    val onMagazineSelected = {
        if (isSelected) {
            isMagazineSelected = isMagazineSelected.not()
        }
        onClicked(isMagazineSelected)
    }
    // The tile is a fixed 96dp square, the same size as the MagazineLoadingItem placeholder.
    Surface(
        modifier = modifier
            .size(96.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onMagazineSelected,
            ),
        elevation = 4.dp,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // A cover is requested only for a non-null, non-blank URL, otherwise the tile shows
            // just the tint and title. While loading it shows the new-magazine drawable, and on
            // failure the default avatar. Crop fills the square.
            if (!imageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = text,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.create_new_magazine),
                    error = painterResource(R.drawable.avatar_default),
                    contentScale = ContentScale.Crop,
                )
            }
            // Tint the cover while the magazine is selected
            if (isMagazineSelected && isSelected) {
                // Selection is shown as a 35% alpha brand overlay above the cover instead of a
                // background change, so the image stays visible while selected.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.brand_red).copy(alpha = 0.35f))
                )
            }
            // The title is drawn last so it sits above the image and the overlay. It is anchored
            // bottom-left in white with a 1px, blur-2 black shadow, and it has no line limit.
            Text(
                text = text.uppercase(),
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.BottomStart),
                color = colorResource(R.color.white),
                textAlign = TextAlign.Start,
                style = AppTypography.Labels.overlayTitle.copy(
                    shadow = Shadow(
                        color = Color.Black,
                        offset = Offset(x = 1f, y = 1f),
                        blurRadius = 2f,
                    ),
                ),
            )
        }
    }
}

/**
 * Reusable profile (user) selection item with selected state
 *
 * */
@Composable
fun ProfileItem(
    modifier: Modifier = Modifier,
    text: String,
    profileUrl: String?,
    isSelected: Boolean = true,
    enabled: Boolean,
    onClicked: (Boolean) -> Unit,
) {
    // Same seeding as TopicItem: enabled && isSelected, remembered without keys.
    var isProfileSelected by remember {
        mutableStateOf(
            enabled && isSelected
        )
    }
    // The highlight again needs both the local toggle and isSelected.
    val backgroundColor = if (isProfileSelected && isSelected) {
        colorResource(R.color.brand_red)
    } else {
        colorResource(R.color.surface_secondary)
    }
    val textColor = if (isProfileSelected && isSelected) {
        colorResource(R.color.text_primary_reverse)
    } else {
        colorResource(R.color.text_secondary)
    }
    val interactionSource = MutableInteractionSource()
    val ripple = rememberRipple(bounded = true)
    // isSelected gates toggling, while onClicked always fires with the current state.
    val onProfileSelected = {
        if (isSelected) {
            isProfileSelected = isProfileSelected.not()
        }
        onClicked(isProfileSelected)
    }
    // A 36dp corner radius on a 34dp-high row gives the chip fully rounded pill ends.
    Surface(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple,
            onClick = onProfileSelected,
        ),
        shape = RoundedCornerShape(36.dp),
        color = backgroundColor,
        elevation = 4.dp,
    ) {
        Row(
            modifier = Modifier,
        ) {
            // The 34dp avatar shows initials when needed and sets the row height that the label
            // box below matches.
            UserAvatar(34.dp, text, profileUrl, showInitials = true)
            Box(
                modifier = Modifier.height(34.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The asymmetric padding keeps the label close to the avatar while leaving room
                // before the rounded end.
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.padding(start = 4.dp, end = 12.dp),
                    color = textColor,
                    textAlign = TextAlign.Start,
                    softWrap = false,
                    maxLines = 1,
                    style = AppTypography.Labels.label,
                )
            }
        }
    }
}

/**
 * Reusable search bar for search functionality
 *
 * */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    searchBarText: String,
    onValueChanged: (String) -> Unit,
    onClearClicked: () -> Unit,
) {
    // When search submitted, clear the focus (keyboard will automatically hide when lost focus)
    val focusManager = LocalFocusManager.current

    // The caller's modifier is extended here and applied to the TextField itself, with the padding
    // placed after whatever the caller set.
    val textFieldModifier = modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(horizontal = 12.dp, vertical = 8.dp)
        .onKeyEvent { keyEvent ->
            // If the keyEvent is not the Enter key then we let textField handle the keyEvent
            var handled = false
            // Only the key code is checked, not whether the event is a press or a release, so both
            // halves of an Enter key event clear focus and report handled. Any other key returns
            // false and is left to the text field.
            if (keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                focusManager.clearFocus()
                handled = true
            }
            handled
        }
    // The placeholder and leading icon slots come from CustomFeedComposables lambdas, cast with
    // uncheckedCast to the slot type. The IME Search action also just clears focus, so there is no
    // separate submit callback: the caller acts on onValueChanged.
    TextField(
        value = searchBarText,
        onValueChange = onValueChanged,
        modifier = textFieldModifier,
        textStyle = TextStyle(
            fontSize = 14.sp,
            lineHeight = 20.sp,
        ),
        placeholder = CustomFeedComposables.getSearchTitleLambda().uncheckedCast(),
        leadingIcon = CustomFeedComposables.getSearchLabelLambda().uncheckedCast(),
        trailingIcon = {
            AnimatedVisibility(
                visible = searchBarText.isNotEmpty(),
            ) {
                // The clear button only calls onClearClicked. The shown text changes only when the
                // caller passes a new searchBarText, which also hides this button once it is
                // empty.
                IconButton(onClick = onClearClicked) {
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = null,
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
        singleLine = true,
        shape = RoundedCornerShape(50.dp),
        colors = TextFieldDefaults.textFieldColors(
            textColor = colorResource(id = R.color.surface_primary_reverse_emphasis),
            backgroundColor = colorResource(id = R.color.surface_tertiary),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Text entry field with an optional placeholder and error message below it
 *
 * */
@Composable
fun FeedFieldEntry(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    maxLines: Int = 1,
    textStyle: TextStyle = AppTypography.Fields.body,
    showError: Boolean = false,
    errorMessage: String? = null,
    enabled: Boolean = true,
    placeholderText: String? = null,
    singleLine: Boolean = true,
    onFocusChanged: (FocusState) -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The caller's modifier wraps the field and the error text together, while the TextField gets
    // only the focus listener.
    Column(
        modifier = modifier,
    ) {
        // The placeholder slot is always passed but emits nothing when placeholderText is null.
        // With singleLine true, the TextField treats maxLines as 1, so maxLines matters only when
        // singleLine is false.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.onFocusChanged(onFocusChanged),
            enabled = enabled,
            textStyle = textStyle,
            placeholder = {
                if (placeholderText != null) {
                    Text(
                        text = placeholderText,
                        style = textStyle,
                    )
                }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            colors = EntryFieldDefaults.colors(),
        )
        // Both conditions are needed: showError with a null message shows nothing, and a message
        // with showError false stays hidden. The error uses MaterialTheme's caption style rather
        // than AppTypography.
        if (showError && errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(8.dp),
                color = colorResource(R.color.brand_red),
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * Sticky header and selectable source chips for the sources section
 * */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
fun LazyListScope.sourceFlowGrid(
    headerText: String,
    feedSources: List<FeedSource>,
    isExpanded: Boolean,
    shownSourceCount: Int = MAX_TOPIC_COUNT,
    expandedShownSourceCount: Int = MAX_TOPIC_COUNT * 2,
    onExpandClick: (() -> Unit)?,
    showEmptyState: Boolean = true,
    itemContent: @Composable (Modifier, FeedSource, (Boolean) -> Unit) -> Unit,
    onClicked: (FeedSource, Boolean) -> Unit,
) {
    // Sticky header for showing source selections
    stickyHeader {
        // The whole header row toggles expansion only when onExpandClick exists. The opaque
        // background keeps chips that scroll under the sticky header from showing through.
        val headerModifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onExpandClick != null) { onExpandClick?.invoke() }
            .background(colorResource(R.color.surface_primary))
        Row(
            modifier = headerModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = headerText,
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
                color = colorResource(R.color.text_primary),
                style = AppTypography.Labels.sectionTitle,
            )
            // Both branches reserve the same end space: a chevron sized 24dp by its modifier plus
            // an 8dp spacer, or one 32dp spacer. This keeps header text widths consistent between
            // expandable and fixed sections.
            if (onExpandClick != null) {
                // Expandable button
                ShowMoreExpandableButton(
                    isExpanded = isExpanded,
                    onExpandClicked = onExpandClick,
                )
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
            } else {
                // Keep empty space when there is no expandable button
                Spacer(
                    modifier = Modifier.width(32.dp)
                )
            }
        }
    }
    // Source chips section
    val itemShownCount = if (isExpanded) expandedShownSourceCount else shownSourceCount
    // take caps at the list size. With 40 sources, collapsed shows 15 and expanded 30 by default.
    // With 10 sources, all 10 show either way, and sources beyond the expanded count are never
    // shown.
    val shownSources = feedSources.take(itemShownCount)
    // The key is the shown list's hashCode, so it changes whenever the shown items change, for
    // example on expand. An empty list gets a fresh random "sources-" key each time the list
    // content is built. Lazy list keys must be unique, so two sections must not show lists with
    // equal hashes.
    item(
        key = if (shownSources.isEmpty()) "sources-${Random.nextInt()}" else shownSources.hashCode(),
    ) {
        if (shownSources.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.padding(16.dp),
            ) {
                // Each chip gets a plain Modifier and a callback that pairs this source with the
                // selection state the chip reports.
                shownSources.forEach { source ->
                    itemContent(Modifier, source) { isSelected ->
                        onClicked(source, isSelected)
                    }
                }
            }
        } else {
            // With showEmptyState false, the item still exists under its key but draws nothing.
            if (showEmptyState) {
                Text(
                    text = "Nothing to show here",
                    modifier = Modifier
                        .height(64.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = colorResource(id = R.color.text_primary),
                    textAlign = TextAlign.Center,
                    style = AppTypography.Labels.label,
                )
            }
        }
    }
}

/**
 * Sticky header and selectable chips for the filters section
 * */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
fun LazyListScope.filterFlowGrid(
    headerText: String?,
    feedFilters: List<FilterSource>,
    isExpanded: Boolean,
    shownFilterCount: Int = MAX_FILTER_COUNT,
    onExpandClick: (() -> Unit)?,
    itemContent: @Composable (Modifier, FilterSource, (Boolean) -> Unit) -> Unit,
    onFilterClick: (FilterSource, Boolean) -> Unit,
    onAddFilterClick: (() -> Unit)? = null,
) {
    // Sticky header for filter section
    stickyHeader {
        // The header row is always emitted but stays empty when headerText is null. The expand
        // button appears only alongside a header, and unlike sourceFlowGrid no 32dp spacer is
        // reserved when there is no button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.surface_primary)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (headerText != null) {
                Text(
                    text = headerText,
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
                    color = colorResource(R.color.text_primary),
                    style = AppTypography.Labels.sectionTitle,
                )
                if (onExpandClick != null) {
                    ShowMoreExpandableButton(
                        isExpanded = isExpanded,
                        onExpandClicked = onExpandClick,
                    )
                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )
                }
            }
        }
    }
    // Only the first filters are shown until the section is expanded
    val shownFilters = if (!isExpanded) feedFilters.take(shownFilterCount) else feedFilters
    // Collapsed shows the first shownFilterCount filters (10 by default), while expanded shows
    // every filter with no cap. Example: 25 filters give 10 or 25. Keys follow sourceFlowGrid,
    // with a "filterSources-" prefix for the empty case.
    item(
        key = if (shownFilters.isEmpty()) "filterSources-${Random.nextInt()}" else shownFilters.hashCode(),
    ) {
        // The FlowRow is emitted even with no filters, and there is no empty-state text, so the
        // add button still appears on its own.
        FlowRow(
            modifier = Modifier.padding(16.dp),
        ) {
            shownFilters.forEach { filter ->
                itemContent(Modifier, filter) { isSelected ->
                    onFilterClick(filter, isSelected)
                }
            }
            // The add button is the last child of the flow, so it wraps along with the chips
            // instead of taking its own row.
            if (onAddFilterClick != null) {
                AddFilterButtonDashed(
                    text = "Add Filter",
                    onClick = onAddFilterClick,
                )
            }
        }
    }
}

/**
 * Rotating chevron button that allows users to expand or fold a container. Suitable when we need to show more
 * list of items
 *
 * */
@Composable
fun ShowMoreExpandableButton(
    isExpanded: Boolean,
    onExpandClicked: () -> Unit,
) {
    val iconResId = flipboard.core.R.drawable.ic_chevron
    // The transition animates whenever isExpanded changes, turning between -90 degrees when
    // collapsed and 90 degrees when expanded, a half turn each way.
    val transition = updateTransition(targetState = isExpanded, label = "Show more transition")
    val rotation by transition.animateFloat(label = "Show more animation") { expanded ->
        if (expanded) 90f else -90f
    }
    // The arguments are positional: icon, click callback, modifier. Rotation is applied before the
    // 24dp size.
    DrawableIconButton(
        iconResId,
        onExpandClicked,
        Modifier
            .rotate(rotation)
            .size(24.dp),
    )
}

/**
 * Loading UI for the sources sections
 * */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SourcesLoadingContent(
    maxShownTopics: Int = MAX_TOPIC_COUNT,
    topicLoadingWidthRange: IntRange = 50..100,
    maxShownMagazines: Int = MAX_MAGAZINE_COUNT,
    maxShownProfiles: Int = MAX_PROFILE_COUNT,
    feedSourceTypes: List<FilterSourceType> = listOf(
        FilterSourceType.Topic,
        FilterSourceType.Domain,
        FilterSourceType.Magazine,
        FilterSourceType.Profile,
    )
) {
    // Random placeholder widths, shared by the topic, website and profile placeholders
    val loadingWidths by remember {
        // There is one width per topic placeholder, drawn from an inclusive range, so the defaults
        // give 50 to 100 dp. Being remembered without keys, the widths stay fixed across
        // recompositions, and later changes to maxShownTopics or the range do not redraw them.
        val widths = List(maxShownTopics) { topicLoadingWidthRange.random(Random) }
        mutableStateOf(widths)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState()),
    ) {
        // Topics
        if (feedSourceTypes.contains(FilterSourceType.Topic)) {
            Text(
                text = "Topics",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
                color = colorResource(R.color.text_primary),
                style = AppTypography.Labels.sectionTitle,
            )
            // Exactly maxShownTopics placeholders are drawn, each using its own remembered width.
            FlowRow(
                modifier = Modifier.padding(16.dp),
            ) {
                repeat(times = maxShownTopics) { index ->
                    TopicLoadingItem(loadingWidths[index].dp)
                }
            }
        }

        // Domains, shown with the topic placeholders
        if (feedSourceTypes.contains(FilterSourceType.Domain)) {
            Text(
                text = "Websites",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
                color = colorResource(R.color.text_primary),
                style = AppTypography.Labels.sectionTitle,
            )
            FlowRow(
                modifier = Modifier.padding(16.dp),
            ) {
                // The websites row reuses TopicLoadingItem and the same widths, so it matches the
                // topic row's shape exactly.
                repeat(times = maxShownTopics) { index ->
                    TopicLoadingItem(loadingWidths[index].dp)
                }
            }
        }

        // Magazines
        if (feedSourceTypes.contains(FilterSourceType.Magazine)) {
            Text(
                text = "Magazines",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
                color = colorResource(R.color.text_primary),
                style = AppTypography.Labels.sectionTitle,
            )
            FlowRow(
                modifier = Modifier.padding(16.dp),
            ) {
                // Magazine placeholders are fixed 96dp squares and need no widths.
                repeat(times = maxShownMagazines) {
                    MagazineLoadingItem()
                }
            }
        }

        // Profiles
        if (feedSourceTypes.contains(FilterSourceType.Profile)) {
            Text(
                text = "Profiles",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
                color = colorResource(R.color.text_primary),
                style = AppTypography.Labels.sectionTitle,
            )
            FlowRow(
                modifier = Modifier.padding(16.dp),
            ) {
                // This row indexes loadingWidths, which holds maxShownTopics entries, so
                // maxShownProfiles must not exceed maxShownTopics. With the defaults both are 15,
                // and profiles reuse the first 15 widths.
                repeat(times = maxShownProfiles) { index ->
                    ProfileLoadingItem(loadingWidths[index].dp)
                }
            }
        }
    }
}

/**
 * Shimmer Loading box for when loading topics
 *
 * */
@Composable
fun TopicLoadingItem(width: Dp) {
    // A span of 2000 lets the gradient end travel farther across the wide topic placeholders.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .height(32.dp)
            .width(width = width)
            .background(brush = shimmerBrush(animationSpan = 2000f))
    )
}

/**
 * Shimmer loading box for when loading magazines
 *
 * */
@Composable
fun MagazineLoadingItem() {
    // A span of 500 keeps the gradient end within 500 pixels of the 96dp tile's origin.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(96.dp)
            .background(brush = shimmerBrush(animationSpan = 500f))
    )
}

/**
 * Shimmer Loading box for when loading profile
 *
 * */
@Composable
fun ProfileLoadingItem(width: Dp) {
    // This uses the default span of 1000. clip comes before background so the shimmer takes the
    // pill shape.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .height(32.dp)
            .width(width = width)
            .clip(shape = RoundedCornerShape(36.dp))
            .background(brush = shimmerBrush())
    )
}

/**
 * Shimmer Loading box for when loading domain
 *
 * */
@Composable
fun DomainLoadingItem(width: Dp) {
    // This matches ProfileLoadingItem except for 8dp corners, the same radius as DomainItem.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .height(32.dp)
            .width(width = width)
            .clip(shape = RoundedCornerShape(8.dp))
            .background(brush = shimmerBrush())
    )
}

/**
 * Shimmer brush used to show loading interface
 *
 * @return Brush for consistent shimmer loading animation
 * */
@Composable
fun shimmerBrush(
    showShimmer: Boolean = true,
    animationSpan: Float = SHIMMER_LOADING_DURATION_MILLIS.toFloat(),
): Brush {
    // With showShimmer false, no transition is created and a fully transparent brush is returned.
    return if (showShimmer) {
        val shimmerColors = listOf(
            Color.LightGray.copy(alpha = 0.6f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.6f),
        )
        val transition = rememberInfiniteTransition(label = "rememberLoadingTransition")
        // The value runs from 0 to animationSpan and back, each leg lasting
        // SHIMMER_LOADING_DURATION_MILLIS whatever the span. Larger spans therefore sweep faster:
        // 2000 moves 2 pixels per ms, while 500 moves 0.5.
        val translateAnim = transition.animateFloat(
            initialValue = 0f,
            targetValue = animationSpan,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = SHIMMER_LOADING_DURATION_MILLIS,
                ),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "loadingAnimation",
        )
        // The gradient runs diagonally from the origin to (v, v). Because translateAnim.value is
        // read here during composition, each caller recomposes on every animation frame.
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset.Zero,
            end = Offset(x = translateAnim.value, y = translateAnim.value),
        )
    } else {
        val shimmerColors = listOf(
            Color.Transparent,
            Color.Transparent,
        )
        // Start and end coincide and both colors are transparent, so the brush draws nothing.
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset.Zero,
            end = Offset.Zero,
        )
    }
}

/**
 * Following / Recommended sources toggle
 * */
@Composable
fun FollowingOrRecommendedTextSwitch(
    followingSelected: Boolean,
    onFollowingSelected: () -> Unit = {},
) {
    // The tab order is fixed: index 0 is Following and index 1 is Recommended, matching the
    // selectedTabIndex mapping below.
    val menuItems = listOf(
        "Following",
        "Recommended",
    )
    // The row is fixed at 300 by 48 dp, and the indicator and selected text use the brand red.
    TabRow(
        selectedTabIndex = if (followingSelected) 0 else 1,
        modifier = Modifier
            .width(width = 300.dp)
            .height(height = 48.dp),
        backgroundColor = colorResource(R.color.surface_primary),
        contentColor = colorResource(R.color.brand_red),
    ) {
        val selectedIndex = if (followingSelected) 0 else 1
        menuItems.forEachIndexed { index, tab ->
            Tab(
                selected = selectedIndex == index,
                onClick = {
                    if (selectedIndex != index) {
                        // This fires for a tap on whichever tab is not selected, so it acts as a
                        // switch signal. With Following selected, tapping Recommended calls it,
                        // and the reverse is also true. Tapping the selected tab does nothing, and
                        // the caller must flip followingSelected.
                        onFollowingSelected()
                    }
                },
                modifier = Modifier,
                text = { Text(text = tab) },
            )
        }
    }
}
