/*
 * Declares the Source and TextAreaState enums; TextArea enables its field only for Editable.
 */
package model

/** Where an item was posted; anything else is an external service. */
@Suppress("EnumEntryName")
enum class Source {
    flipboard,
}

/** Whether a text area takes input. */
enum class TextAreaState {
    Editable,
    ReadOnly,
}
