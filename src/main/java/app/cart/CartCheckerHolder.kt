package app.cart

import android.content.Context
import com.torlanix.base.config.AppConfig2

/** Tells whether the cart preview is switched on for the shop. */
class CartCheckerHolder {
    val cartPreview = AppConfig2.Switch("cartPreviewEnabled")

    fun check(context: Context?): CartCheck = CartCheck(cartPreview.enabled)

    data class CartCheck(val isEnabled: Boolean)

    companion object {
        @JvmStatic
        val instance by lazy { CartCheckerHolder() }
    }
}
