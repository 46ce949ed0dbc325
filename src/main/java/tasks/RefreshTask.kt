package tasks

import webcontroller.CartWebController

/** Reloads the page shown in the cart web view. */
class RefreshTask : (CartWebController) -> Unit {
    override fun invoke(controller: CartWebController) {
        controller.webView?.webView?.reload()
    }
}
