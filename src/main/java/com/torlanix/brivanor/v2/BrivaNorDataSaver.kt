package com.torlanix.brivanor.v2

import android.content.SharedPreferences
import app.launch.AppContextHolder

/** The member zone's saved values (the member's VIP data, whether the member-info check opens). */
object BrivaNorDataSaver {
    @JvmStatic
    fun getSharedPreferences(): SharedPreferences =
        AppContextHolder.getContext().getSharedPreferences("com.torlanix.brivanor.v2.memberzonedatasaver", android.content.Context.MODE_PRIVATE)

    @JvmStatic
    fun save(key: String, value: String?) = getSharedPreferences().edit().putString(key, value).apply()
}
