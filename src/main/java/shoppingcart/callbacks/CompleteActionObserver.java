/*
 * Subscriber that ignores each emitted string and calls the callback's onSuccess once the stream
 * completes.
 */
package shoppingcart.callbacks;

import app.callback.ItemCallback;
import app.shoppingcart.checkout.TabConfigListener;
import rx.BaseSubscriber;

public final class CompleteActionObserver extends BaseSubscriber {
    public final ItemCallback callback;

    public CompleteActionObserver(TabConfigListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // Success is reported only on completion, so a stream that ends in error never calls
        // onSuccess.
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public final void onNext(Object stream) {
        String result = (String) stream;
    }
}
