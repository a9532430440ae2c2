/*
 * Describes one sub-section entry read by kotlinx.serialization, where service, image and title
 * may be missing and become null.
 */
package com.flipboard.networking.flap.data

import com.flipboard.networking.flap.response.Image
import kotlinx.serialization.Serializable

@Serializable
data class SubSectionResult(
    val feedType: String,
    val remoteid: String,
    val service: String? = null,
    val image: Image? = null,
    val title: String? = null,
    val type: String,
)
