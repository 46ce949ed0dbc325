package settings

import android.content.Context
import androidx.core.content.edit
import app.wallet.ActionReducer
import preferences.PreferencesProvider

/** The app settings kept in preferences: the referring employee's store location and name. */
class SettingsStore(context: Context) {
    private val prefs = PreferencesProvider.get(context)

    fun setLocationName(name: String) = prefs.edit { putString(KEY_LOCATION_NAME, name) }
    fun setEmployeeName(name: String) = prefs.edit { putString(KEY_EMPLOYEE_NAME, name) }

    /** Whether the shop offers the wallet, and whether the member chose it. */
    fun isWalletEnabled(): Boolean = ActionReducer.isEnabled()
    fun isWalletSelected(): Boolean = prefs.getBoolean(KEY_WALLET_SELECTED, false)
    fun setEnabled(selected: Boolean) = prefs.edit { putBoolean(KEY_WALLET_SELECTED, selected) }

    companion object {
        const val KEY_LOCATION_NAME = "com.torlanix.settings.referral.location.name"
        const val KEY_EMPLOYEE_NAME = "com.torlanix.settings.referral.employee.name"
        const val KEY_WALLET_SELECTED = "com.torlanix.settings.wallet.selected"
    }
}
