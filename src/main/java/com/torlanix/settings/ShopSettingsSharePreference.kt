package com.torlanix.settings

import android.content.Context

/** The member's referee settings kept on the device: whether a referee is bound, and its store and name. */
class ShopSettingsSharePreference(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.settings.referee", Context.MODE_PRIVATE)

    fun isBindRefereeMan(): Boolean = prefs.getBoolean(BIND_REFEREE_MAN, false)

    fun setBindRefereeMan(bound: Boolean) = prefs.edit().putBoolean(BIND_REFEREE_MAN, bound).apply()

    /** Whether binding a referee needs the member to be logged in (the shop's referee profile setting). */
    fun hasNeedRefereeLogin(): Boolean = prefs.getBoolean(NEED_REFEREE_LOGIN, false)

    fun getRefereeLocationName(): String? = prefs.getString(REFEREE_LOCATION_NAME, null)

    fun setRefereeLocationName(name: String?) = prefs.edit().putString(REFEREE_LOCATION_NAME, name).apply()

    fun setRefereeName(name: String?) = prefs.edit().putString(REFEREE_NAME, name).apply()

    private companion object {
        const val BIND_REFEREE_MAN = "isBindRefereeMan"
        const val NEED_REFEREE_LOGIN = "hasNeedRefereeLogin"
        const val REFEREE_LOCATION_NAME = "refereeLocationName"
        const val REFEREE_NAME = "refereeName"
    }
}
