/*
 * Error fallback that returns a new default PayTypeChannelListResponse for any Throwable, so a
 * pay-type stream continues instead of failing.
 */
package shoppingcart.callbacks;

import com.torlanix.data.model.shoppingcart.v4.PayTypeChannelListResponse;

import io.reactivex.functions.Function;

public final class EmptyPayTypeFunction implements Function<Throwable, PayTypeChannelListResponse> {
    @Override
    public final PayTypeChannelListResponse apply(Throwable stream) {
        return new PayTypeChannelListResponse();
    }
}
