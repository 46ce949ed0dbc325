package com.torlanix.base.config

import android.content.Context
import android.content.SharedPreferences

/** Opens the preferences that keep the shop's custom UI settings. */
class CustomUISettingsPrefsInitializer(private val context: Context) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        context.applicationContext.getSharedPreferences("com.torlanix.customui.settings", Context.MODE_PRIVATE)
}
