/*
 * Zips a sale page wrapper with a cart target into a pair, wrapper first, the order
 * SalePageRealTimeObserver unpacks.
 */
package app.salepage.load;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import io.reactivex.functions.BiFunction;
import tuple.ColorPair;

public final class SalePageWrapperPairMapper implements BiFunction {
    @Override
    public Object apply(Object wrapper, Object target) {
        return new ColorPair<>((SalePageWrapper) wrapper, (CartTarget) target);
    }
}
