package preference

import android.content.Context

/** Preview (dev) mode of the shop app, kept in shared preferences; off unless something turns it on. */
class PreviewSettings private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.preview", Context.MODE_PRIVATE)

    var devMode: Boolean
        get() = prefs.getBoolean("devMode", false)
        set(value) = prefs.edit().putBoolean("devMode", value).apply()

    /** Whether the shop is shown in preview mode (the same switch as [devMode]). */
    val isPreview: Boolean get() = devMode

    companion object {
        @Volatile private var instance: PreviewSettings? = null

        @JvmStatic
        fun getInstance(context: Context): PreviewSettings =
            instance ?: synchronized(this) { instance ?: PreviewSettings(context).also { instance = it } }
    }
}
