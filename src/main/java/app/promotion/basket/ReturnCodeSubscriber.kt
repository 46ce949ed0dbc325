package app.promotion.basket

import m4.BaseSubscriber

/**
 * Subscribes only to run the call; each emitted return code is dropped.
 */
public class ReturnCodeSubscriber : BaseSubscriber<String>() {
    override fun onNext(returnCode: String) {
        // The return code is not used.
    }
}
