/*
 * Shares one Json instance that skips unknown keys and treats absent nullable values as null.
 */
package serialization

import kotlinx.serialization.json.Json

/**
 * The one Json configuration of the app's requests and responses.
 */
object JsonProvider {
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    fun get(): Json = json
}
