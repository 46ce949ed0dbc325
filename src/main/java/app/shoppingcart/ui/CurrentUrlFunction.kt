/*
 * Exposes the controller's current URL as a no-argument function value.
 */
package app.shoppingcart.ui

import webcontroller.CartWebController

class CurrentUrlFunction(val controller: CartWebController) : () -> String {
    override fun invoke(): String {
        return controller.getCurrentUrl()
    }
}
