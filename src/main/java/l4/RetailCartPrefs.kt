package l4

import android.content.Context

/** The retail store cart's saved state. */
class RetailCartPrefs private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.retailcart.prefs", Context.MODE_PRIVATE)

    /** How many items the retail store cart holds. */
    fun getCartCount(): Int = prefs.getInt("cartCount", 0)

    companion object {
        @JvmStatic fun get(context: Context) = RetailCartPrefs(context)
    }
}
