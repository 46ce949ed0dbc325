package appcore

import android.content.Context
import android.content.SharedPreferences
import app.launch.AppContextHolder
import com.torlanix.base.agatha.Agatha
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import localization.LocaleManager
import util.CrashlyticsHelper

/**
 * Follows setting changes: in the app config, new hosts rebuild the API services and a new member
 * is passed to Crashlytics and Agatha; in the locale settings, a new language becomes the default.
 */
class PreferenceObserver(private val context: Context) {
    lateinit var primaryPreferences: SharedPreferences
    lateinit var secondaryPreferences: SharedPreferences

    val primaryListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when {
            key == null -> Unit
            key.startsWith("host.") -> TorlaNixApiClient.installServices()
            key == AppConfig2.KEY_MEMBER_ID || key == UserPreferences.KEY_USER_ID -> {
                val userId = UserPreferences().getUserId()
                CrashlyticsHelper.getInstance().takeIf { it.isEnabled }?.crashlytics()?.setUserId(userId)
                Agatha.instanceHolder.getInstance(AppContextHolder.context).setUserId(userId)
            }
        }
    }

    val secondaryListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "language") LocaleManager.instance.applyDefault()
    }

    fun setUp() {
        primaryPreferences = AppConfig.getInstance().prefs
        secondaryPreferences = context.getSharedPreferences(LOCALE_PREFS, Context.MODE_PRIVATE)
    }

    companion object {
        private const val LOCALE_PREFS = "com.torlanix.locale.LocaleConfig"
    }
}
