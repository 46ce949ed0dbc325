package com.torlanix.base.config

import android.content.Context

/** Shopping cart settings kept in shared preferences: the choices the cart offers for a file the page hands over. */
class ShoppingCartSettings(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.shoppingcart.settings", Context.MODE_PRIVATE)

    var items: List<String>
        get() = prefs.getString(KEY_ITEMS, null)?.split('\n')?.filter { it.isNotEmpty() } ?: DEFAULT_ITEMS
        set(value) = prefs.edit().putString(KEY_ITEMS, value.joinToString("\n")).apply()

    companion object {
        private const val KEY_ITEMS = "com.torlanix.shoppingcart.settings.items"
        private val DEFAULT_ITEMS = listOf("Download")
    }
}
