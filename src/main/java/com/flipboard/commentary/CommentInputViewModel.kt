/*
 * Holds the comment field and the mentions chosen in it, and turns the "@" word before the cursor
 * into a query. That query filters the candidate list into suggestions. Every edit goes through
 * updateTextFieldValue, and pickMention rewrites the text for a chosen name.
 */
package com.flipboard.commentary

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import mentions.Mention

/**
 * The new comment's text field and the mentions picked for it.
 */
class CommentInputViewModel : ViewModel() {
    private val textFieldValue = mutableStateOf(TextFieldValue())
    private val selection = mutableStateOf(emptyList<Mention>())
    private val mentionCandidates = MutableStateFlow(emptyList<Mention>())
    /**
     * Null when the word before the cursor isn't an "@" word, which empties the suggestions; a
     * bare "@" gives an empty prefix that every candidate matches.
     */
    private val query = MutableStateFlow<String?>(null)

    fun getTextFieldValue(): State<TextFieldValue> = textFieldValue

    fun getSelection(): State<List<Mention>> = selection

    /** The people to mention whose username starts with the "@" word being typed. */
    private val suggestions: Flow<List<Mention>> =
        combine(query, mentionCandidates) { prefix, candidates ->
            if (prefix == null) emptyList() else candidates.filter { it.username.startsWith(prefix, ignoreCase = true) }
        }

    fun getSuggestions(): Flow<List<Mention>> = suggestions

    /** Who can be mentioned: the authors of the comments shown. */
    fun setCandidates(candidates: List<Mention>) {
        mentionCandidates.value = candidates.distinct()
    }

    fun updateTextFieldValue(value: TextFieldValue) {
        textFieldValue.value = value
        // Keeps the text up to the cursor after its last space: "hi @jo" with the cursor at 6
        // gives "@jo", so the query becomes "jo"; a word without "@" sets it to null.
        val word = value.text.substring(0, value.selection.end.coerceIn(0, value.text.length)).substringAfterLast(' ')
        query.value = word.takeIf { it.startsWith("@") }?.drop(1)
        // A picked mention is dropped once "@username" no longer occurs anywhere in the text.
        selection.value = selection.value.filter { "@${it.username}" in value.text }
    }

    /**
     * Records [mention] and returns the field's text with the "@" word before the cursor replaced
     * by it, the text after the cursor kept and the cursor after the mention, for the field's
     * change handler to apply.
     */
    fun pickMention(mention: Mention): TextFieldValue {
        val value = textFieldValue.value
        val cursor = value.selection.end.coerceIn(0, value.text.length)
        // For "hi @jo" with the cursor at 6 and username john, head is "hi @john " and the cursor
        // lands at 9. One leading space after the cursor is dropped so the added space isn't
        // doubled.
        val head = value.text.substring(0, cursor).substringBeforeLast('@') + "@${mention.username} "
        selection.value = selection.value + mention
        return TextFieldValue(head + value.text.substring(cursor).removePrefix(" "), TextRange(head.length))
    }

    fun clear() {
        textFieldValue.value = TextFieldValue()
        selection.value = emptyList()
        query.value = null
    }
}
