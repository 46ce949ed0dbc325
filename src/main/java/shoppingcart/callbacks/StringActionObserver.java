/*
 * Calls the callback's onSuccess for each emitted string, ignoring its content, so a stream that
 * emits twice reports success twice.
 */
package shoppingcart.callbacks;

import app.callback.ItemCallback;
import app.shoppingcart.checkout.AddTraceCallback;
import rx.BaseSubscriber;

public final class StringActionObserver extends BaseSubscriber {
    public final ItemCallback callback;

    public StringActionObserver(AddTraceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(Object stream) {
        String result = (String) stream;
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }
}
