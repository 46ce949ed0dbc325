package preference

import android.content.Context

/** What the shop API last said about this build being distributed outside Google Play. */
class NonGooglePlayPreferences private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.nongoogleplay", Context.MODE_PRIVATE)
    var appVersion: String? by PreferenceProperty(prefs, "appVersion", null)
    var updateTime: Long by PreferenceProperty(prefs, "updateTime", 0L)
    var isNonGooglePlay: Boolean by PreferenceProperty(prefs, "isNonGooglePlay", false)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = NonGooglePlayPreferences(context.applicationContext)
    }
}
