/*
 * Activities extend it; screenName falls back to the runtime class's simple name unless a subclass
 * overrides it.
 */
package flipboard.activities

import androidx.activity.ComponentActivity

/**
 * Base of the app's activities; screenName() names the screen in reports.
 */
open class FlipboardActivity : ComponentActivity() {
    open fun screenName(): String = javaClass.simpleName
}
