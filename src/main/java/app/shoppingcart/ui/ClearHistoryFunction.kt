/*
 * Clears the cart web view's back history, and does nothing when either web view reference is
 * null.
 */
package app.shoppingcart.ui

import webcontroller.CartWebController

class ClearHistoryFunction(val controller: CartWebController) : () -> Unit {
    override fun invoke() {
        controller.webView?.webView?.clearHistory()
    }
}
