/*
 * Extension helpers that write and read the intent extras ComposeBridgeActivity needs. A section
 * or item is passed only by ID and looked up again on read, through the section registry and
 * ItemCache. Failed lookups are sent to reportException and return null instead of throwing.
 */
package com.flipboard.composeMigration

import android.content.Context
import android.content.Intent
import flipboard.model.FeedItem
import flipboard.service.FlipboardManager
import flipboard.service.ItemCache
import flipboard.service.Section
import commentary.composables.ComposeScreen
import reporting.reportException

fun Intent.putSectionExtra(value: Section?) {
    putExtra("extra_section_id", value?.sectionId)
}

fun ComposeBridgeActivity.Companion.createIntent(
    context: Context,
    presenterType: ComposeScreen,
    navFrom: String,
) = Intent(context, ComposeBridgeActivity::class.java).apply {
    putPresenterTypeExtra(presenterType)
    putNavFromExtra(navFrom)
}

/**
 * @throws IllegalArgumentException if none found
 */
fun Intent.getPresenterTypeExtra(): ComposeScreen {
    // The screen travels as its enum ordinal. A missing extra gives -1, and both -1 and any index
    // past the last entry make getOrNull return null, so requireNotNull throws
    // IllegalArgumentException. For example, ordinal 0 resolves to the first entry, while -1
    // throws.
    val ordinal = getIntExtra("extra_presenter_type", -1)

    return requireNotNull(ComposeScreen.entries.getOrNull(ordinal))
}

fun Intent.putPresenterTypeExtra(value: ComposeScreen) {
    putExtra("extra_presenter_type", value.ordinal)
}

fun Intent.getNavFromExtra() = getStringExtra("extra_nav_from")

fun Intent.putNavFromExtra(value: String?) {
    putExtra("extra_nav_from", value)
}

fun Intent.getSectionExtra(): Section? =
    getStringExtra("extra_section_id").let { id ->
        FlipboardManager.instance.getSectionRegistry().findSection(id).also {
            if (it == null) {
                val message = "can't find section"
                reportException(
                    IllegalStateException(message),
                    "section ID: $id, extras: $extras"
                )
            }
        }
    }

/**
 * Searches the extra's section first and falls back to ItemCache only when an item ID was passed.
 * If the section is missing and the item is not cached either, two reports are sent: one from
 * getSectionExtra and one here.
 */
fun Intent.getItemExtra(): FeedItem? =
    getSectionExtra().let { section ->
        getStringExtra("extra_item_id").let { itemId ->
            (section?.findItem(itemId)).let { feedItem ->
                feedItem ?: itemId?.let {
                    ItemCache.findItem(null, itemId)
                }
            }.also {
                if (it == null) {
                    val message = "can't find item"
                    // The report carries the section ID, feed type and item count, the item ID and
                    // the cache size. The section fields print null when no section was found.
                    reportException(
                        IllegalStateException(message),
                        "section [ID: ${section?.sectionId}, " +
                                "type: ${section?.feedType}, item count: ${
                                    section?.items?.size
                                }], item ID: $itemId" +
                                ", item cache count: ${ItemCache.count()}, extras: $extras"
                    )
                }

            }
        }
    }

fun Intent.putItemExtra(value: FeedItem?) {
    putExtra("extra_item_id", value?.id)
}
