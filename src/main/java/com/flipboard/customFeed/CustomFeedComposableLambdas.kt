/*
 * Names the source-chip composables that the sections lists hand to sourceFlowGrid through
 * addFilterSection. Each entry is one of the CustomFeedPresenterSingletons row lambdas, typed as a
 * SourceItemContent through uncheckedCast.
 */
package com.flipboard.customFeed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import n0.uncheckedCast

/**
 * Has the same shape as addFilterSection's sectionContent parameter, so any of the values below
 * can be passed there directly.
 */
private typealias SourceItemContent = @Composable (Modifier, FeedSource, (Boolean) -> Unit) -> Unit

/**
 * The source chips of the sections lists, taken from the compiled singletons: the filter rows
 * (14-16) and selection rows (9-11) toggle and report taps, the type rows (1-3) are read-only.
 */
object CustomFeedComposableLambdas {
    /**
     * Each property is read once, when the object is first used, so every row lambda is fetched a
     * single time and then reused.
     */
    val filterTopicsContent: SourceItemContent = CustomFeedPresenterSingletons.rowLambda14.uncheckedCast()
    val filterWebsitesContent: SourceItemContent = CustomFeedPresenterSingletons.rowLambda15.uncheckedCast()
    val filterProfilesContent: SourceItemContent = CustomFeedPresenterSingletons.rowLambda16.uncheckedCast()
    val typeTopicsContent: SourceItemContent = CustomFeedPresenterSingletons.rowLambda1.uncheckedCast()
    val typeMagazinesContent: SourceItemContent = CustomFeedPresenterSingletons.rowLambda2.uncheckedCast()
    val typeProfilesContent: SourceItemContent = CustomFeedPresenterSingletons.rowLambda3.uncheckedCast()
    val selectionTopicsContent: SourceItemContent = CustomFeedPresenterSingletons.rowLambda9.uncheckedCast()
    val selectionMagazinesContent: SourceItemContent = CustomFeedPresenterSingletons.rowLambda10.uncheckedCast()
    val selectionProfilesContent: SourceItemContent = CustomFeedPresenterSingletons.rowLambda11.uncheckedCast()
}
