/*
 * Runs through androidx.startup when the app starts. It opens the flipboard_settings preferences
 * file and passes it to AppSettings.initialize.
 */
package com.flipboard.startup

import android.content.Context
import androidx.startup.Initializer
import preferences.Preferences
import settings.AppSettings

class AppStartupInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        setUpSettings(context)
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    fun setUpSettings(context: Context) {
        val sharedPrefs = Preferences.open(context, Preferences.File.flipboard_settings)
        AppSettings.initialize(sharedPrefs)
    }
}
