/*
 * Reads the server base URL and the transition flag from SharedPreferences on every access, so
 * edits apply at once; initialize must run before either is read.
 */
package settings

import android.content.SharedPreferences

/**
 * Settings read from the flipboard_settings file that AppStartupInitializer hands over at start.
 */
object AppSettings {
    const val KEY_FLAP_BASE_URL = "flap_base_url"
    const val KEY_USE_FADE_TRANSITION = "use_fade_transition"

    lateinit var preferences: SharedPreferences
        private set

    fun initialize(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    val useFadeTransition: Boolean
        get() = preferences.getBoolean(KEY_USE_FADE_TRANSITION, false)

    /** The content server's base URL; there is no built-in address. */
    val flapBaseUrl: String
        get() = checkNotNull(preferences.getString(KEY_FLAP_BASE_URL, null)) { "$KEY_FLAP_BASE_URL is not set" }
}
