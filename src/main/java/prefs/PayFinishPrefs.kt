package prefs

import android.content.Context

/** The payment data and type a pay page left pending, kept until the finish page is reached. */
class PayFinishPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.payfinish", Context.MODE_PRIVATE)

    var pendingPayData: String
        get() = prefs.getString("pendingPayData", "").orEmpty()
        set(value) = prefs.edit().putString("pendingPayData", value).apply()

    var pendingPayType: String
        get() = prefs.getString("pendingPayType", "").orEmpty()
        set(value) = prefs.edit().putString("pendingPayType", value).apply()
}
