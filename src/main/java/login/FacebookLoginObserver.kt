package login

import android.content.Context
import android.content.SharedPreferences

/** The signed-in member's details kept on the device; [userPhoneNumber] is empty until one is kept. */
class FacebookLoginObserver private constructor(private val preferences: SharedPreferences) {
    var userPhoneNumber: String
        get() = preferences.getString(KEY_PHONE, "") ?: ""
        set(value) = preferences.edit().putString(KEY_PHONE, value).apply()

    companion object {
        private const val KEY_PHONE = "userPhoneNumber"

        @JvmStatic
        fun getInstance(context: Context) =
            FacebookLoginObserver(context.applicationContext.getSharedPreferences("com.torlanix.member.info", Context.MODE_PRIVATE))
    }
}
