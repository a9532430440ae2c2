/*
 * Holds a board's filter expression in two shapes: the serialized FilterResponse and the in-app
 * FilterOperator over FilterExpressions, with toFilterResponse turning the second into the first.
 */
package com.flipboard.networking.flap.data

import app.recommend.LogicOperator
import app.recommend.MatchMode
import app.recommend.SectionKind
import kotlinx.serialization.Serializable

/**
 * A board's filters as JSON: a top-level operator over per-mode lists of section ids.
 */
@Serializable
data class FilterResponse(
    val operator: String? = null,
    val filters: List<FilterEntry>? = null,
)

@Serializable
data class FilterEntry(
    val operator: String? = null,
    val remoteIds: List<String>? = null,
)

data class FilterExpression(
    val matchMode: MatchMode,
    val kind: SectionKind,
    val values: List<String>,
)

/**
 * Converts by enum name: rule gives operator, and each expression becomes an entry of its match
 * mode and values; kind is dropped, so expressions that differ only in kind give equal entries.
 */
data class FilterOperator(
    val rule: LogicOperator,
    val expressions: List<FilterExpression>,
) {
    /** The JSON form of this operator; null when it holds no expression. */
    fun toFilterResponse(): FilterResponse? =
        expressions.takeIf { it.isNotEmpty() }?.let { list ->
            FilterResponse(rule.name, list.map { FilterEntry(it.matchMode.name, it.values) })
        }
}
