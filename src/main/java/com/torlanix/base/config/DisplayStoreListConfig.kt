/*
 * Keeps one boolean, whether the store list shows the default shop, in a private preferences file
 * through PreferenceProperty, with false as its default.
 */
package com.torlanix.base.config

import android.content.Context
import preference.PreferenceProperty

/** Whether the store list shows the default shop. */
class DisplayStoreListConfig private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.displaystorelist.config", Context.MODE_PRIVATE)
    var isDefaultShop by PreferenceProperty(prefs, "isDefaultShop", false)

    companion object {
        // Each call builds a new object; instances share the stored flag.
        @JvmStatic
        fun getInstance(context: Context) = DisplayStoreListConfig(context.applicationContext)
    }
}
