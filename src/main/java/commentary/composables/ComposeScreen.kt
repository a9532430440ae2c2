/*
 * Lists five screen identifiers as plain enum constants with no fields or methods.
 */
package commentary.composables

enum class ComposeScreen {
    Commentary,
    CustomFeeds,
    CustomFeedsTuning,
    ItemFlip,
    MagazineCreateOrEdit,
}
