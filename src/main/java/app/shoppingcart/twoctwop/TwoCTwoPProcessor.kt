/*
 * Holds the shared state for a 2C2P checkout started from the shopping cart screen. It builds the
 * JS receiver and the Alipay HK URL overrider, binds both to this instance, and keeps the
 * paymentDone flag they share.
 */
package app.shoppingcart.twoctwop

import android.content.Context
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import payment.event.Launch2C2PEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class TwoCTwoPProcessor(context: ShoppingCartV2Activity) {
    val context: Context = context
    val scope = CoroutineScope(Dispatchers.Main)
    val receiver = TwoCTwoPJsReceiver(
        Launch2C2PEvent::class.annotations.filterIsInstance<JsReceiverAnnotation>().firstOrNull(),
        this
    )
    val urlOverrider = AlipayHkUrlOverrider(this)
    /**
     * Stays false until the receiver gets an event. The overrider acts only once it is true.
     */
    var paymentDone = false
}
