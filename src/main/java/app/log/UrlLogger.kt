package app.log

import android.util.Log

/** Logs the links the app hands on, under the tag "UrlLogger". */
object UrlLogger {
    @JvmStatic
    fun log(url: String) {
        Log.i("UrlLogger", url)
    }
}
