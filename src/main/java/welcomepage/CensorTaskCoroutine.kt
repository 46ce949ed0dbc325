/*
 * Refreshes censor settings when censor mode is 1. A fetched non-Google-Play record is saved
 * first. Unless that record is flagged non-Google-Play, censor info is then fetched, copied into
 * AccessibilityConfig's static fields and persisted.
 */
package welcomepage

import app.view.helper.AccessibilityConfig
import base.ContextProvider
import preference.NonGooglePlayPreferences
import preference.PreferenceStore

internal class CensorTaskCoroutine(
    private val censorState: AccessibilityConfig,
    private val viewModel: WelcomePageViewModel
) {

    suspend fun run() {
        // Any mode other than 1 skips both fetches and all writes.
        if (censorState.censorMode != 1) {
            return
        }
        val nonGooglePlay = viewModel.repository.fetchNonGooglePlay()
        // update non google play
        nonGooglePlay?.let {
            val preferences = NonGooglePlayPreferences.getInstance(viewModel.repository.context)
            preferences.appVersion = it.appVersion
            preferences.updateTime = it.updateTime
            preferences.isNonGooglePlay = it.isNonGooglePlay
        }
        // A null record falls through to the censor fetch; only a record flagged true ends the
        // task here, after its values are saved.
        if (nonGooglePlay != null && nonGooglePlay.isNonGooglePlay) {
            return
        }
        viewModel.repository.fetchCensorInfo().let {
            AccessibilityConfig.expireTime = it.expireTime
            AccessibilityConfig.versionCode = it.versionCode
            AccessibilityConfig.isCancelable = it.isCancelable

            // Each key gets its own edit and synchronous commit, so the three writes happen one at
            // a time rather than as one batch.
            PreferenceStore.getInstance(ContextProvider.getInstance().context).sharedPreferences.edit()
                .putInt("com.torlanix.adultcensor.expiretime", it.expireTime).commit()
            PreferenceStore.getInstance(ContextProvider.getInstance().context).sharedPreferences.edit()
                .putInt("com.torlanix.adultcensor.versioncode", it.versionCode).commit()
            PreferenceStore.getInstance(ContextProvider.getInstance().context).sharedPreferences.edit()
                .putBoolean("com.torlanix.adultcensor.cancelable", it.isCancelable).commit()
        }
    }
}
