/*
 * Function value that hands each URL to the cart controller's loadUrl.
 */
package app.shoppingcart.ui

import webcontroller.CartWebController

class LoadUrlFunction(val controller: CartWebController) : (String) -> Unit {
    override fun invoke(url: String) = controller.loadUrl(url)
}
