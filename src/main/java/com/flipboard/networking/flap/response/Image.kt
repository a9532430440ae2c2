/*
 * Holds one image's URL, null when the server sends none.
 */
package com.flipboard.networking.flap.response

import kotlinx.serialization.Serializable

@Serializable
data class Image(val url: String? = null)
