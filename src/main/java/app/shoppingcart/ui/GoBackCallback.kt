/*
 * Each gate check calls the controller's goBack and returns its result.
 */
package app.shoppingcart.ui

import app.navigation2.BackPressGate
import webcontroller.CartWebController

class GoBackCallback(val webView: CartWebController) : BackPressGate {
    override fun isGateOpen(): Boolean = webView.goBack()
}
