/*
 * Calls owner.refresh() only when the changed key equals the auth cookie key; every other key,
 * including null, is ignored.
 */
package app.launch

import android.content.SharedPreferences

class AuthCookieListener(val owner: StringRes2) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "com.torlanix.cookie.auth") {
            owner.refresh()
        }
    }
}
