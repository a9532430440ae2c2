package com.flipboard.networking.flap.data

import com.flipboard.data.models.Commentary
import kotlinx.serialization.Serializable

/**
 * The server's answer to a commentary request (flips or likes of an item).
 */
@Serializable
data class FlapResult(
    val success: Boolean,
    val errormessage: String? = null,
    val items: List<Commentary> = emptyList(),
)
