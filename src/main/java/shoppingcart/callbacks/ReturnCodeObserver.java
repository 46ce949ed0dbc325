/*
 * Passes each ReturnCode to the callback's onResult. On failure it logs the error, then passes it
 * to onError. A null callback leaves only the logging.
 */
package shoppingcart.callbacks;

import com.torlanix.data.model.apiresponse.ReturnCode;

import app.callback.ApiResultCallback;
import app.shoppingcart.checkout.CartApiCallback;
import rx.BaseSubscriber;
import logging.ErrorLogger;

public final class ReturnCodeObserver extends BaseSubscriber {
    public final ApiResultCallback callback;

    public ReturnCodeObserver(CartApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error) {
        // The error is logged first, whether or not a callback is present.
        ErrorLogger.log(error);
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }

    @Override
    public final void onNext(Object stream) {
        ReturnCode returnCode = (ReturnCode) stream;
        if (this.callback != null) {
            this.callback.onResult(returnCode);
        }
    }
}
