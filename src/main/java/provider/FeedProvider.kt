/*
 * Declares the feed provider enum, whose single entry keeps lowercase naming.
 */
package provider

@Suppress("EnumEntryName")
enum class FeedProvider {
    flipboard,
}
