/*
 * Sends handled exceptions to Logcat at error level, tagged reportException, with the message and
 * stack trace.
 */
package reporting

import android.util.Log

/**
 * Reports a handled problem. No crash reporter is part of the app, so the report goes to the log.
 */
fun reportException(throwable: Throwable, message: String) {
    Log.e("reportException", message, throwable)
}
