package webcart

import android.content.Context
import com.torlanix.base.config.ShoppingCartWebViewConfig

/**
 * The cart that the web cart hands to the app's cart screen. While the web cart is on and hands
 * none, the app's cart screen opens on its preview.
 */
class WebShoppingCartManager private constructor(private val context: Context) {
    var webShoppingCart: String? = null
        private set

    fun setWebShoppingCart(cart: String?) {
        webShoppingCart = cart
    }

    fun isEnabled(): Boolean = ShoppingCartWebViewConfig(context).isShoppingCartWebViewEnabled

    companion object {
        private var instance: WebShoppingCartManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): WebShoppingCartManager =
            instance ?: WebShoppingCartManager(context.applicationContext ?: context).also { instance = it }
    }
}
