package app.prefs

import android.content.Context
import androidx.core.content.edit

/** The order status panel's preferences: the mode it was last shown in. */
class TelriNexPreferences private constructor(context: Context) {
    private val preferences = context.getSharedPreferences("com.torlanix.shareprefs.telrinex", Context.MODE_PRIVATE)

    /** A SheetAction value; empty before the panel has been shown. */
    var displayState: String
        get() = preferences.getString(KEY_DISPLAY_STATE, "").orEmpty()
        set(value) = preferences.edit { putString(KEY_DISPLAY_STATE, value) }

    companion object {
        private const val KEY_DISPLAY_STATE = "com.torlanix.telrinex.display.state"

        @JvmStatic
        fun getInstance(context: Context) = TelriNexPreferences(context.applicationContext ?: context)
    }
}
