/*
 * Refreshes the tracking parameters, reloads the cart from the activity's intent, and then clears
 * the web view's back history.
 */
package app.shoppingcart.ui

import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

class ReloadCartAction(val activity: ShoppingCartV2Activity) : () -> Unit {
    override fun invoke() {
        activity.updateTrackingParams()
        activity.loadShoppingCartArg(activity.intent)
        activity.cartViewModel.webView?.webView?.clearHistory()
    }
}
