/*
 * Ignores the string it receives and emits the cart entry it was built with as a single-item
 * Flowable, so a flatMap can carry that entry past an API call.
 */
package shoppingcart.callbacks;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public final class TelreMexFunction implements Function {
    public final TelreMex telreMex;

    public TelreMexFunction(TelreMex telreMex) {
        this.telreMex = telreMex;
    }

    @Override
    public final Object apply(@NonNull Object stream) throws Exception {
        String result = (String) stream;
        return Flowable.just(telreMex);
    }
}
