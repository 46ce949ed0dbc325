package com.torlanix.utils

import android.content.Context
import app.locale.LocaleHelper
import java.util.Locale

/** App-wide helpers. */
object AppUtils {
    /** Applies the app's current locale to the JVM default and the application resources. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun refreshLocale(context: Context) {
        val locale = LocaleHelper.getLocale(context)
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
