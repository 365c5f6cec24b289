/*
 * Writes debug messages to Logcat under a single fixed tag.
 */
package app.ui.callbacks

import android.util.Log

object Logger {
    fun log(message: String) {
        Log.d("MainViewModel", message)
    }
}
