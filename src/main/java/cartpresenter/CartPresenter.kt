/*
 * Wires a cart screen to its web cart in one call to start, made with the screen's activity. The
 * wallet reducer first observes that activity. Then the activity's cart controller gets url
 * overriders, a pay-finish request listener and page event receivers appended. One
 * TwoCTwoPProcessor supplies both a url overrider and a receiver, so the two share the same
 * processor for that screen.
 */
package cartpresenter

import app.shoppingcart.twoctwop.TwoCTwoPPayFinishRequestListener
import app.shoppingcart.twoctwop.TwoCTwoPProcessor
import app.shoppingcart.ui.ReloadCartAction
import app.shoppingcart.ui.cartActionReceiver
import app.shoppingcart.ui.finishActivityReceiver
import app.shoppingcart.urlhandler.CashPayRedirectDelegate
import app.shoppingcart.urlhandler.HsbcPaymeQrDelegate
import app.shoppingcart.urlhandler.LineUrlDelegate
import app.shoppingcart.urlhandler.OpenWalletUrlDelegate
import app.shoppingcart.urlhandler.PXPayPlusUrlDelegate
import app.shoppingcart.urlhandler.PoyaPayUrlDelegate
import app.shoppingcart.urlhandler.ShoppingCartLoginUrlOverrider
import app.shoppingcart.urlhandler.TelriNexHostUrlDelegate
import app.shoppingcart.urlhandler.TelriNexListUrlOverrider
import app.shoppingcart.urlhandler.TelriNexUrlDelegate
import app.wallet.ActionReducer
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import jsevent.JsEvent
import navigationbar.CartAction

/**
 * Sets up the web cart on its screen: the wallet follows the screen, and the cart web view gets
 * the app's url handlers (payment apps, orders, login) and page event receivers.
 */
class CartPresenter(private val reducer: ActionReducer) {
    /**
     * Each call appends to the controller's lists again, so calling it twice for one activity adds
     * every handler twice.
     */
    fun start(activity: ShoppingCartV2Activity) {
        reducer.observeState(activity)
        // Built once so that its urlOverrider and its receiver below come from the same instance.
        val twoCTwoP = TwoCTwoPProcessor(activity)
        activity.cartViewModel.controller.apply {
            urlOverriders += listOf(
                ShoppingCartLoginUrlOverrider(activity, ReloadCartAction(activity)),
                LineUrlDelegate(activity),
                PoyaPayUrlDelegate(activity),
                PXPayPlusUrlDelegate(activity),
                CashPayRedirectDelegate(activity),
                OpenWalletUrlDelegate(activity),
                HsbcPaymeQrDelegate(activity),
                TelriNexHostUrlDelegate(activity),
                TelriNexUrlDelegate(activity),
                TelriNexListUrlOverrider(activity),
                twoCTwoP.urlOverrider,
            )
            requestListeners += TwoCTwoPPayFinishRequestListener()
            // Each receiver is handed the JsReceiverAnnotation read off CartAction or JsEvent by
            // reflection, and getAnnotation gives null when that class lacks it.
            addReceivers(
                listOf(
                    cartActionReceiver(CartAction::class.java.getAnnotation(JsReceiverAnnotation::class.java), activity),
                    finishActivityReceiver(JsEvent::class.java.getAnnotation(JsReceiverAnnotation::class.java), activity),
                    twoCTwoP.receiver,
                )
            )
        }
    }
}
