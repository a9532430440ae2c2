/*
 * Holds sixteen prebuilt composable functions, each drawing one row for a feed source or a filter
 * source by passing its title, image and follow state to topicItem, magazineItem, profileItem or
 * domainItem. Each is made once through composableLambdaInstance with a fixed key, so every read
 * returns the same instance. The row lambdas take a FeedSource and run their body on every call.
 * The filter lambdas take a FilterSource and use the changed flags and the composer to decide
 * whether any argument differs; they skip when nothing does, and otherwise pick an item by
 * FilterSourceType inside a keyed replaceable group. Each body sits inside a
 * traceEventStart/traceEventEnd pair and builds a changed-flag word for the item it calls.
 */
package com.flipboard.customFeed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import n0.uncheckedCast

/**
 * As a Kotlin object, each property below is initialised once, when the object is first accessed,
 * and is then shared by every caller.
 */
object CustomFeedPresenterSingletons {
     /**
      * Topic row for a FeedSource with both follow flags fixed to false and a handler that does
      * nothing, so taps on it have no effect.
      */
     val rowLambda1 = composableLambdaInstance(-165141654, false) {
            // changed is the caller's Compose flag word, with one 3-bit group per parameter
            // starting at bit 1; only modifier's group (bits 1-3) is passed on below.
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, _: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            // The key matches this lambda's own key, and the label is only a name shown in trace
            // tools; the call runs only while a trace is being recorded and must be matched by the
            // traceEventEnd below.
            traceEventStart(
                -165141654,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-1.<anonymous> (CustomFeedPresenter.kt:468)",
            )
        }
        // (changed and 0xe) copies modifier's group as it is. 0x6d80 sets bits 7-8, 10-11 and
        // 13-14, which puts the pattern 0b011 in the groups at bits 7, 10 and 13; in Compose's
        // encoding that pattern marks an argument as static, which fits the false, false and {}
        // constants here. The other groups stay 0, so topicItem compares the title itself.
        topicItem(
            modifier = modifier,
            title = feedSource.title,
            isCurated = false,
            isFollowing = false,
            onFollowClick = {},
            composer,
            (changed and 0xe) or 0x6d80,
            0,
        )
        // Uses the same isTraceInProgress test as the start, so the start and end calls stay
        // paired.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Built like rowLambda1 but draws a magazine row with the source's image and its real follow
      * state; the click handler still does nothing.
      */
     val rowLambda2 = composableLambdaInstance(2067596897, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, _: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                2067596897,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-2.<anonymous> (CustomFeedPresenter.kt:477)",
            )
        }
        // 0x30c00 sets bits 10-11 and 16-17, marking the groups at bits 10 and 16 as static, which
        // fits the false isCurated and the {} handler. The remaining groups stay 0 (uncertain), so
        // magazineItem makes those comparisons itself.
        magazineItem(
            modifier = modifier,
            title = feedSource.title,
            imageUrl = feedSource.imageUrl,
            isCurated = false,
            isFollowing = feedSource.isFollowing,
            onFollowClick = {},
            composer,
            (changed and 0xe) or 0x30c00,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Profile counterpart of rowLambda2, with the same structure and the same constant flag word.
      */
     val rowLambda3 = composableLambdaInstance(-1441019742, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, _: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1441019742,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-3.<anonymous> (CustomFeedPresenter.kt:486)",
            )
        }
        // No bits from feedSource's group (bits 4-6) are passed on, because profileItem receives
        // title and imageUrl rather than the source itself; their groups stay uncertain and
        // profileItem compares them.
        profileItem(
            modifier = modifier,
            title = feedSource.title,
            imageUrl = feedSource.imageUrl,
            isCurated = false,
            isFollowing = feedSource.isFollowing,
            onFollowClick = {},
            composer,
            (changed and 0xe) or 0x30c00,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Filter row whose drawing depends on filterSource.type. Unlike the row lambdas it can skip
      * its whole body. It passes onClick through to the item while keeping both follow flags
      * false.
      */
     val filterLambda4 = composableLambdaInstance(-1730749782, false) {
            modifier: androidx.compose.ui.Modifier, filterSource: FilterSource, onClick: (Boolean) -> Unit, composer: Composer, changed: Int ->

        // Skips the body when no argument changed since the last composition
        var dirty = changed
        // A group of 0 in changed means the caller could not tell whether the argument changed, so
        // only then is the composer asked. The composer stores the new value and reports whether
        // it differs from the previous one. The answer is written into modifier's group as 0b010
        // (different) or 0b001 (same), which is 4 or 2 here.
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
        }
        // This is the same test for filterSource, one group higher: 32 means different and 16
        // means same. composer.changed compares the values with equals.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(filterSource)) 32 else 16)
        }
        // changedInstance compares the lambda by identity rather than equals, so a new lambda
        // object counts as changed even if it does the same thing; 256 means different and 128
        // means same.
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
        }
        // 0x16db keeps the force bit 0 plus bits 1 and 3 of each group from bit 1 to bit 12, and
        // 1170 (0x492) is the same bit in each of those four groups. Skipping therefore needs
        // every group to read same or static, with the force bit clear. Nothing here sets the
        // fourth group (bits 10-12), so it comes only from the caller: changed = 1024 with all
        // three arguments unchanged gives 1024|2|16|128 = 1170 and skips, while changed = 0 gives
        // 146 and runs the body.
        if ((dirty and 0x16db) == 1170 && composer.skipping) {
            // Leaves this lambda's part of the composition as it was last time, so the item drawn
            // before stays unchanged.
            composer.skipToGroupEnd()
        } else {
            // Tracing receives dirty rather than changed, so the trace shows the flags after the
            // composer's checks.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1730749782,
                    dirty,
                    -1,
                   "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-4.<anonymous> (CustomFeedPresenter.kt:555)",
                )
            }

            // FilterSourceType chooses the item. Each branch opens its own replaceable group with
            // a distinct key, so when a source's type changes, Compose replaces that part of the
            // tree instead of matching one item's slots against another's.
            when (filterSource.type) {
                FilterSourceType.Topic -> {
                    // Every startReplaceableGroup needs its endReplaceableGroup on the same path,
                    // or the composer's group structure goes out of balance.
                    composer.startReplaceableGroup(1297915224)
                    // 0xd80 marks the groups at bits 7 and 10 as static for the two false
                    // literals. (dirty shl 6) and 0xe000 moves onClick's group from bits 7-9 to
                    // bits 13-15. For example, if onClick was found different, dirty has bit 8
                    // set; that becomes bit 14, the middle bit of the new group, which reads 0b010
                    // (different).
                    topicItem(
                        modifier = modifier,
                        title = filterSource.title,
                        isCurated = false,
                        isFollowing = false,
                        onFollowClick = onClick,
                        composer,
                        (dirty and 0xe) or 0xd80 or ((dirty shl 6) and 0xe000),
                        0,
                    )
                    composer.endReplaceableGroup()
                }
                // Domain sources get the same flag word as topics: two static false flags, with
                // onClick's group moved to bits 13-15.
                FilterSourceType.Domain -> {
                    composer.startReplaceableGroup(1297915416)
                    domainItem(
                        modifier = modifier,
                        title = filterSource.title,
                        isCurated = false,
                        isFollowing = false,
                        onFollowClick = onClick,
                        composer,
                        (dirty and 0xe) or 0xd80 or ((dirty shl 6) and 0xe000),
                        0,
                    )
                    composer.endReplaceableGroup()
                }
                FilterSourceType.Profile -> {
                    composer.startReplaceableGroup(1297915610)
                    // With imageUrl also passed, 0x6c00 marks the groups at bits 10 and 13 as
                    // static, and onClick's group is shifted by nine, from bits 7-9 to bits 16-18.
                    profileItem(
                        modifier = modifier,
                        title = filterSource.title,
                        imageUrl = filterSource.imageUrl,
                        isCurated = false,
                        isFollowing = false,
                        onFollowClick = onClick,
                        composer,
                        (dirty and 0xe) or 0x6c00 or ((dirty shl 9) and 0x70000),
                        0,
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    // Any other type draws nothing but still opens and closes an empty group, so
                    // every path through the when records exactly one group.
                    composer.startReplaceableGroup(1297915821)
                    composer.endReplaceableGroup()
                }
            }

            // The trace ends only on the path that ran the body, matching the start above; the
            // skip path never started one.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FilterSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Same logic and flag words as filterLambda4, but with different lambda and group keys.
      */
     val filterLambda5 = composableLambdaInstance(1246424481, false) {
            modifier: androidx.compose.ui.Modifier, filterSource: FilterSource, onClick: (Boolean) -> Unit, composer: Composer, changed: Int ->

        // Skips the body when no argument changed since the last composition
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(filterSource)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
        }
        if ((dirty and 0x16db) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1246424481,
                    dirty,
                    -1,
                   "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-5.<anonymous> (CustomFeedPresenter.kt:576)",
                )
            }

            // These branch keys differ from filterLambda4's but play the same role; any new branch
            // needs a key distinct from its siblings.
            when (filterSource.type) {
                FilterSourceType.Topic -> {
                    composer.startReplaceableGroup(792358164)
                    topicItem(
                        modifier = modifier,
                        title = filterSource.title,
                        isCurated = false,
                        isFollowing = false,
                        onFollowClick = onClick,
                        composer,
                        (dirty and 0xe) or 0xd80 or ((dirty shl 6) and 0xe000),
                        0,
                    )
                    composer.endReplaceableGroup()
                }
                FilterSourceType.Domain -> {
                    composer.startReplaceableGroup(792358356)
                    domainItem(
                        modifier = modifier,
                        title = filterSource.title,
                        isCurated = false,
                        isFollowing = false,
                        onFollowClick = onClick,
                        composer,
                        (dirty and 0xe) or 0xd80 or ((dirty shl 6) and 0xe000),
                        0,
                    )
                    composer.endReplaceableGroup()
                }
                FilterSourceType.Profile -> {
                    composer.startReplaceableGroup(792358550)
                    profileItem(
                        modifier = modifier,
                        title = filterSource.title,
                        imageUrl = filterSource.imageUrl,
                        isCurated = false,
                        isFollowing = false,
                        onFollowClick = onClick,
                        composer,
                        (dirty and 0xe) or 0x6c00 or ((dirty shl 9) and 0x70000),
                        0,
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(792358761)
                    composer.endReplaceableGroup()
                }
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FilterSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Interactive topic row: the source's follow state and the caller's handler both reach
      * topicItem. Unlike the filter lambdas, there is no skip check, so every call redraws.
      */
     val rowLambda6 = composableLambdaInstance(1508728134, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                1508728134,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-6.<anonymous> (CustomFeedPresenter.kt:670)",
            )
        }
        // Only two groups are passed on: modifier's, and onFollowClick's, moved from bits 7-9 to
        // bits 13-15 by the shift of six. feedSource's group is dropped, leaving topicItem to
        // compare title and isFollowing, and the false literal is not marked static.
        topicItem(
            modifier = modifier,
            title = feedSource.title,
            isCurated = false,
            isFollowing = feedSource.isFollowing,
            onFollowClick = onFollowClick,
            composer,
            (changed and 0xe) or ((changed shl 6) and 0xe000),
            4,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Magazine counterpart of rowLambda6. The shift is nine, placing the handler's group at bits
      * 16-18, one group later than in rowLambda6, where no imageUrl is passed.
      */
     val rowLambda7 = composableLambdaInstance(2077396015, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                2077396015,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-7.<anonymous> (CustomFeedPresenter.kt:680)",
            )
        }
        // If the caller marked the handler as different, changed has bit 8 set; shl 9 gives bit
        // 17, the middle bit of bits 16-18, and the mask 0x70000 keeps only that group.
        magazineItem(
            modifier = modifier,
            title = feedSource.title,
            imageUrl = feedSource.imageUrl,
            isCurated = false,
            isFollowing = feedSource.isFollowing,
            onFollowClick = onFollowClick,
            composer,
            (changed and 0xe) or ((changed shl 9) and 0x70000),
            8,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Profile counterpart of rowLambda7, using the same nine-bit shift for the handler.
      */
     val rowLambda8 = composableLambdaInstance(-1559188402, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1559188402,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-8.<anonymous> (CustomFeedPresenter.kt:690)",
            )
        }
        profileItem(
            modifier = modifier,
            title = feedSource.title,
            imageUrl = feedSource.imageUrl,
            isCurated = false,
            isFollowing = feedSource.isFollowing,
            onFollowClick = onFollowClick,
            composer,
            (changed and 0xe) or ((changed shl 9) and 0x70000),
            8,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Same behaviour and flags as rowLambda6; only the keys differ.
      */
     val rowLambda9 = composableLambdaInstance(2049461794, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                2049461794,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-9.<anonymous> (CustomFeedPresenter.kt:772)",
            )
        }
        topicItem(
            modifier = modifier,
            title = feedSource.title,
            isCurated = false,
            isFollowing = feedSource.isFollowing,
            onFollowClick = onFollowClick,
            composer,
            (changed and 0xe) or ((changed shl 6) and 0xe000),
            4,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Same behaviour and flags as rowLambda7; only the keys differ.
      */
     val rowLambda10 = composableLambdaInstance(-1950754933, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1950754933,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-10.<anonymous> (CustomFeedPresenter.kt:784)",
            )
        }
        magazineItem(
            modifier = modifier,
            title = feedSource.title,
            imageUrl = feedSource.imageUrl,
            isCurated = false,
            isFollowing = feedSource.isFollowing,
            onFollowClick = onFollowClick,
            composer,
            (changed and 0xe) or ((changed shl 9) and 0x70000),
            8,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Same behaviour and flags as rowLambda8; only the keys differ.
      */
     val rowLambda11 = composableLambdaInstance(-1800613590, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1800613590,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-11.<anonymous> (CustomFeedPresenter.kt:796)",
            )
        }
        profileItem(
            modifier = modifier,
            title = feedSource.title,
            imageUrl = feedSource.imageUrl,
            isCurated = false,
            isFollowing = feedSource.isFollowing,
            onFollowClick = onFollowClick,
            composer,
            (changed and 0xe) or ((changed shl 9) and 0x70000),
            8,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Interactive filter row. Like filterLambda4 it can skip, but it passes
      * filterSource.isFollowing to the topic and profile items instead of false, so their flag
      * words no longer mark that argument static.
      */
     val filterLambda12 = composableLambdaInstance(1283253309, false) {
            modifier: androidx.compose.ui.Modifier, filterSource: FilterSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->

        // Skips the body when no argument changed since the last composition
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(filterSource)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInstance(onFollowClick)) 256 else 128)
        }
        // When this skips, the follow state drawn last time stays on screen. A new isFollowing
        // value therefore shows only if the new filterSource is not equal to the old one, or if
        // the caller's flags say it changed.
        if ((dirty and 0x16db) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1283253309,
                    dirty,
                    -1,
                   "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-12.<anonymous> (CustomFeedPresenter.kt:875)",
                )
            }

            when (filterSource.type) {
                FilterSourceType.Topic -> {
                    composer.startReplaceableGroup(-1057441302)
                    // No static groups are set here: the flag word holds only modifier's group and
                    // onFollowClick's group, moved up six bits to 13-15.
                    topicItem(
                        modifier = modifier,
                        title = filterSource.title,
                        isCurated = false,
                        isFollowing = filterSource.isFollowing,
                        onFollowClick = onFollowClick,
                        composer,
                        (dirty and 0xe) or ((dirty shl 6) and 0xe000),
                        4,
                    )
                    composer.endReplaceableGroup()
                }
                FilterSourceType.Domain -> {
                    composer.startReplaceableGroup(-1057441118)
                    // The flag word matches the topic branch: modifier's group plus the handler's
                    // group at bits 13-15.
                    domainItem(
                        modifier = modifier,
                        title = filterSource.title,
                        isCurated = filterSource.isFollowing,
                        isFollowing = false,
                        onFollowClick = onFollowClick,
                        composer,
                        (dirty and 0xe) or ((dirty shl 6) and 0xe000),
                        8,
                    )
                    composer.endReplaceableGroup()
                }
                FilterSourceType.Profile -> {
                    composer.startReplaceableGroup(-1057440932)
                    // onFollowClick's group moves nine bits up, to 16-18, as in the profile rows.
                    profileItem(
                        modifier = modifier,
                        title = filterSource.title,
                        imageUrl = filterSource.imageUrl,
                        isCurated = false,
                        isFollowing = filterSource.isFollowing,
                        onFollowClick = onFollowClick,
                        composer,
                        (dirty and 0xe) or ((dirty shl 9) and 0x70000),
                        8,
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    // Same empty-group fallback as filterLambda4, so an unknown type adds no
                    // content but keeps the groups balanced.
                    composer.startReplaceableGroup(-1057440729)
                    composer.endReplaceableGroup()
                }
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FilterSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Same as filterLambda12 apart from its lambda and group keys.
      */
     val filterLambda13 = composableLambdaInstance(-1364617306, false) {
            modifier: androidx.compose.ui.Modifier, filterSource: FilterSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->

        // Skips the body when no argument changed since the last composition
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(filterSource)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInstance(onFollowClick)) 256 else 128)
        }
        if ((dirty and 0x16db) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1364617306,
                    dirty,
                    -1,
                   "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-13.<anonymous> (CustomFeedPresenter.kt:895)",
                )
            }

            when (filterSource.type) {
                FilterSourceType.Topic -> {
                    composer.startReplaceableGroup(-1562998397)
                    topicItem(
                        modifier = modifier,
                        title = filterSource.title,
                        isCurated = false,
                        isFollowing = filterSource.isFollowing,
                        onFollowClick = onFollowClick,
                        composer,
                        (dirty and 0xe) or ((dirty shl 6) and 0xe000),
                        4,
                    )
                    composer.endReplaceableGroup()
                }
                FilterSourceType.Domain -> {
                    composer.startReplaceableGroup(-1562998213)
                    domainItem(
                        modifier = modifier,
                        title = filterSource.title,
                        isCurated = filterSource.isFollowing,
                        isFollowing = false,
                        onFollowClick = onFollowClick,
                        composer,
                        (dirty and 0xe) or ((dirty shl 6) and 0xe000),
                        8,
                    )
                    composer.endReplaceableGroup()
                }
                FilterSourceType.Profile -> {
                    composer.startReplaceableGroup(-1562998027)
                    profileItem(
                        modifier = modifier,
                        title = filterSource.title,
                        imageUrl = filterSource.imageUrl,
                        isCurated = false,
                        isFollowing = filterSource.isFollowing,
                        onFollowClick = onFollowClick,
                        composer,
                        (dirty and 0xe) or ((dirty shl 9) and 0x70000),
                        8,
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(-1562997824)
                    composer.endReplaceableGroup()
                }
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FilterSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Topic row that behaves the same as rowLambda6 and rowLambda9.
      */
     val rowLambda14 = composableLambdaInstance(-1636210238, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1636210238,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-14.<anonymous> (CustomFeedPresenter.kt:984)",
            )
        }
        topicItem(
            modifier = modifier,
            title = feedSource.title,
            isCurated = false,
            isFollowing = feedSource.isFollowing,
            onFollowClick = onFollowClick,
            composer,
            (changed and 0xe) or ((changed shl 6) and 0xe000),
            4,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     val rowLambda15 = composableLambdaInstance(-896755783, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -896755783,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-15.<anonymous> (CustomFeedPresenter.kt:998)",
            )
        }
        // Passes on modifier's group and the handler's group shifted to bits 13-15, the same flag
        // layout as the topic rows.
        domainItem(
            modifier = modifier,
            title = feedSource.title,
            isCurated = feedSource.isFollowing,
            isFollowing = false,
            onFollowClick = onFollowClick,
            composer,
            (changed and 0xe) or ((changed shl 6) and 0xe000),
            8,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()

     /**
      * Profile row that behaves the same as rowLambda8 and rowLambda11, with the handler's group
      * at bits 16-18.
      */
     val rowLambda16 = composableLambdaInstance(541297082, false) {
            modifier: androidx.compose.ui.Modifier, feedSource: FeedSource, onFollowClick: (Boolean) -> Unit, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                541297082,
                changed,
                -1,
               "com.flipboard.customFeed.ComposableSingletons${'$'}CustomFeedPresenterKt.lambda-16.<anonymous> (CustomFeedPresenter.kt:1012)",
            )
        }
        profileItem(
            modifier = modifier,
            title = feedSource.title,
            imageUrl = feedSource.imageUrl,
            isCurated = false,
            isFollowing = feedSource.isFollowing,
            onFollowClick = onFollowClick,
            composer,
            (changed and 0xe) or ((changed shl 9) and 0x70000),
            8,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }.uncheckedCast<(androidx.compose.ui.Modifier, FeedSource, (Boolean) -> Unit, Composer, Int) -> Unit>()
}
