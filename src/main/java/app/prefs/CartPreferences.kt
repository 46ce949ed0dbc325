package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The cart's preferences, e.g. which cart (online or a store's) the preview last showed. */
object CartPreferences {
    class Holder(context: Context) {
        @JvmField val preferences: Lazy<SharedPreferences> = lazy {
            context.getSharedPreferences("com.torlanix.shareprefs.shopping.cart", Context.MODE_PRIVATE)
        }
    }

    fun get(context: Context) = Holder(context.applicationContext ?: context)
}
