package app.promotion.basket

import rx.BaseSubscriber

/**
 * Subscribes only to run the call; each emitted return code is dropped.
 */
public class ReturnCodeSubscriber : BaseSubscriber<String>() {
    override fun onNext(returnCode: String) {
        // The return code is not used.
    }
}
