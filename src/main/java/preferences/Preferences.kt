/*
 * Opens the app's SharedPreferences files in private mode, naming each file after its enum entry,
 * so renaming an entry opens a different file.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preference files, each opened by its enum name.
 */
object Preferences {
    @Suppress("EnumEntryName")
    enum class File {
        flipboard_settings,
    }

    fun open(context: Context, file: File): SharedPreferences =
        context.getSharedPreferences(file.name, Context.MODE_PRIVATE)
}
