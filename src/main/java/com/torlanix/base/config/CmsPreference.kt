package com.torlanix.base.config

import android.content.SharedPreferences

/** The CMS settings kept in shared preferences, with the last read value cached by key. */
class CmsPreference(val version: Int) {
    lateinit var preferences: SharedPreferences
    var cachedKey: String? = null
    var cachedValue: String? = null
    var isUsingNewCms: Boolean = false

    fun getString(key: String): String? {
        if (key != cachedKey) {
            cachedValue = preferences.getString(key, null)
            cachedKey = key
        }
        return cachedValue
    }

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
        cachedKey = key
        cachedValue = value
    }

    companion object {
        lateinit var instance: CmsPreference
    }
}
