/*
 * Subscriber that unpacks a pair of sale page wrapper and cart target and reports either loaded
 * data or an empty page to a data callback.
 */
package app.salepage.load;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import rx.BaseSubscriber;
import tuple.ColorPair;

public final class SalePageRealTimeObserver extends BaseSubscriber {
    @Override
    public void onNext(Object o) {
        // Expects the pair built by SalePageWrapperPairMapper; other element types fail with
        // ClassCastException.
        ColorPair wrapperInfo = (ColorPair)o;
        SalePageWrapper wrapper = (SalePageWrapper)wrapperInfo.first;
        CartTarget info = (CartTarget) wrapperInfo.second;
        SalePageWrapper empty = SalePageWrapper.EMPTY;
        SalePageLoader.SalePageDataCallback callback = this.callback;
        // Only the shared EMPTY instance, matched by reference, triggers onEmpty; any other
        // wrapper is passed on with the target's regular order, tags and card info.
        if (wrapper == empty) {
            callback.onEmpty();
        } else {
            callback.onLoaded(wrapper, info.regularOrder, info.tags, info.cardInfo);
        }
    }


    public SalePageRealTimeObserver(SalePageDataHandler callback) {
        this.callback = callback;
    }

    public final SalePageLoader.SalePageDataCallback callback;
}
