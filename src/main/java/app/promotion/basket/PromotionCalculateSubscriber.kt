/*
 * Relays a calculation stream to a PromotionCalculateListener: each emitted return code goes to
 * onResult, and a stream error goes to onError without its Throwable.
 */
package app.promotion.basket

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateReturnCode
import rx.BaseSubscriber

public class PromotionCalculateSubscriber(val callback: PromotionCalculateListener) :
    BaseSubscriber<PromotionEngineCalculateReturnCode>() {

    override fun onError(e: Throwable) {
        this.callback.onError()
    }

    override fun onNext(basket: PromotionEngineCalculateReturnCode) {
        this.callback.onResult(basket)
    }
}
