package app.deeplink2

import android.content.Context

/** The last order code a purchase was reported for, so one order is not reported twice. */
class TelriNexPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.telrinex", Context.MODE_PRIVATE)

    var telriNexCode: String?
        get() = prefs.getString("telriNexCode", null)
        set(value) = prefs.edit().putString("telriNexCode", value).apply()
}
