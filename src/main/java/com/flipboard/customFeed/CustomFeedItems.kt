/*
 * Adapts TopicItem, MagazineItem, ProfileItem, DomainItem and FollowingOrRecommendedTextSwitch to
 * plain functions that take a Composer, a changed mask and a default mask, and wraps
 * sourceFlowGrid for the sections lists. Each adapter keeps a @Composable lambda in a private val,
 * casts it with uncheckedCast to a function type that ends in a Composer and an Int, and calls it.
 * The Int passed is always 0, and changed is never read. Only one bit of default is tested per
 * adapter, and the adapters differ in which bit that is and which argument it acts on.
 */
package com.flipboard.customFeed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import n0.uncheckedCast

// The item composables under the names and explicit-composer form that the compiled singletons
// call them by. A set bit of `default` leaves that parameter at the declared default.

private val topicItemContent: @Composable (Modifier, String, Boolean, Boolean, (Boolean) -> Unit) -> Unit =
    { modifier, title, isSelected, enabled, onClicked -> TopicItem(modifier, title, isSelected, enabled, onClicked) }

/**
 * Takes the same argument order as MagazineItem, so magazineItem below passes isCurated in the
 * isSelected position and isFollowing as enabled.
 */
private val magazineItemContent: @Composable (Modifier, String, String?, Boolean, Boolean, (Boolean) -> Unit) -> Unit =
    { modifier, title, imageUrl, isSelected, enabled, onClicked -> MagazineItem(modifier, title, imageUrl, isSelected, enabled, onClicked) }

/**
 * Shares magazineItemContent's argument order, so profileItem fills it the same way.
 */
private val profileItemContent: @Composable (Modifier, String, String?, Boolean, Boolean, (Boolean) -> Unit) -> Unit =
    { modifier, title, imageUrl, isSelected, enabled, onClicked -> ProfileItem(modifier, title, imageUrl, isSelected, enabled, onClicked) }

/**
 * The two Booleans go to DomainItem as isSelected and isSelectable; domainItem fills them from
 * isCurated and isFollowing.
 */
private val domainItemContent: @Composable (Modifier, String, Boolean, Boolean, (Boolean) -> Unit) -> Unit =
    { modifier, title, isSelected, isSelectable, onClicked -> DomainItem(modifier, title, isSelected, isSelectable, onClicked) }

/**
 * Takes only the section flag and the selection callback.
 */
private val textSwitchContent: @Composable (Boolean, () -> Unit) -> Unit =
    { followingSelected, onFollowingSelected -> FollowingOrRecommendedTextSwitch(followingSelected, onFollowingSelected) }

/**
 * isCurated lands in TopicItem's isSelected position and isFollowing in enabled. Bit 4 of default
 * forces the isSelected argument to true: default = 4 with isCurated = false still sends true,
 * while default = 0 sends isCurated as given.
 */
fun topicItem(
    modifier: Modifier, title: String, isCurated: Boolean, isFollowing: Boolean, onFollowClick: (Boolean) -> Unit,
    composer: Composer, changed: Int, default: Int,
) = topicItemContent.uncheckedCast<(Modifier, String, Boolean, Boolean, (Boolean) -> Unit, Composer, Int) -> Unit>()(
    modifier, title, default and 4 != 0 || isCurated, isFollowing, onFollowClick, composer, 0,
)

/**
 * Uses bit 8 rather than bit 4 on isCurated; default = 12 also gives true, because 12 and 8 is 8.
 */
fun magazineItem(
    modifier: Modifier, title: String, imageUrl: String?, isCurated: Boolean, isFollowing: Boolean, onFollowClick: (Boolean) -> Unit,
    composer: Composer, changed: Int, default: Int,
) = magazineItemContent.uncheckedCast<(Modifier, String, String?, Boolean, Boolean, (Boolean) -> Unit, Composer, Int) -> Unit>()(
    modifier, title, imageUrl, default and 8 != 0 || isCurated, isFollowing, onFollowClick, composer, 0,
)

/**
 * Same mapping and the same bit 8 as magazineItem.
 */
fun profileItem(
    modifier: Modifier, title: String, imageUrl: String?, isCurated: Boolean, isFollowing: Boolean, onFollowClick: (Boolean) -> Unit,
    composer: Composer, changed: Int, default: Int,
) = profileItemContent.uncheckedCast<(Modifier, String, String?, Boolean, Boolean, (Boolean) -> Unit, Composer, Int) -> Unit>()(
    modifier, title, imageUrl, default and 8 != 0 || isCurated, isFollowing, onFollowClick, composer, 0,
)

/**
 * Here the default bit acts on isFollowing, not isCurated: bit 8 sends true as isSelectable, while
 * isCurated passes to isSelected unchanged.
 */
fun domainItem(
    modifier: Modifier, title: String, isCurated: Boolean, isFollowing: Boolean, onFollowClick: (Boolean) -> Unit,
    composer: Composer, changed: Int, default: Int,
) = domainItemContent.uncheckedCast<(Modifier, String, Boolean, Boolean, (Boolean) -> Unit, Composer, Int) -> Unit>()(
    modifier, title, isCurated, default and 8 != 0 || isFollowing, onFollowClick, composer, 0,
)

/**
 * Bit 2 of default swaps onFollowingSelected for an empty lambda, so with default = 2 taps reach
 * no callback, and with default = 0 the given callback is used.
 */
fun followingOrRecommendedTextSwitch(
    isFollowingSection: Boolean, onFollowingSelected: () -> Unit, composer: Composer, changed: Int, default: Int,
) = textSwitchContent.uncheckedCast<(Boolean, () -> Unit, Composer, Int) -> Unit>()(
    isFollowingSection, if (default and 2 != 0) ({}) else onFollowingSelected, composer, 0,
)

/** A sources section under the names the *SectionsContent classes use. */
internal fun LazyListScope.addFilterSection(
    itemTitle: String,
    itemList: List<FeedSource>,
    isSelected: Boolean,
    onSelectedChanged: (() -> Unit)?,
    sectionContent: @Composable (Modifier, FeedSource, (Boolean) -> Unit) -> Unit,
    onItemSelected: (FeedSource, Boolean) -> Unit,
) = sourceFlowGrid(
    headerText = itemTitle,
    feedSources = itemList,
    isExpanded = isSelected,
    onExpandClick = onSelectedChanged,
    itemContent = sectionContent,
    onClicked = onItemSelected,
)
