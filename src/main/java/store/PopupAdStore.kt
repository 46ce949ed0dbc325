package store

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import preferences.PreferencesProvider

/**
 * The popup ad's display state in preferences: the last ad shown and how many more times it may
 * show today (the time it was last shown is written by its callers under "...popup.ad.last.show.time").
 */
class PopupAdStore private constructor(val preferences: SharedPreferences) {
    val sharedPreferences get() = preferences

    var lastAdKey: String?
        get() = preferences.getString(KEY_LAST_AD, null)
        set(value) = preferences.edit { putString(KEY_LAST_AD, value) }
    var lastShownAdId: String?
        get() = lastAdKey
        set(value) { lastAdKey = value }

    var displayCount: Int
        get() = preferences.getInt(KEY_DISPLAY_COUNT, 0)
        set(value) = preferences.edit { putInt(KEY_DISPLAY_COUNT, value) }
    var remainingShowCount: Int
        get() = displayCount
        set(value) { displayCount = value }

    companion object {
        const val KEY_LAST_AD = "com.torlanix.shareprefs.popup.ad.last.id"
        const val KEY_DISPLAY_COUNT = "com.torlanix.shareprefs.popup.ad.display.count"

        @JvmStatic
        fun getInstance(context: Context) = PopupAdStore(PreferencesProvider.get(context))
    }
}
