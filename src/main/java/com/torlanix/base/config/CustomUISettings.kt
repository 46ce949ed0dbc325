/*
 * Holds the custom UI SharedPreferences, created lazily on first read, and a Gson instance built
 * at construction.
 */
package com.torlanix.base.config

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper.Deserializer as CustomUISectionDeserializer
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper

class CustomUISettings(context: Context) {

    val prefs: SharedPreferences by lazy(CustomUISettingsPrefsInitializer(context))

    /**
     * Registers the deserializer so CustomUISectionWrapper values are parsed by
     * CustomUISectionDeserializer.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(CustomUISectionWrapper::class.java, CustomUISectionDeserializer())
        .create()
}
