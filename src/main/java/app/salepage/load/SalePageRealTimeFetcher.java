/*
 * RxJava mapping step that turns a sale page wrapper into a stream of its real-time data, skipping
 * the request for the EMPTY wrapper.
 */
package app.salepage.load;

import com.google.android.exoplayer2.source.w_2;
import com.torlanix.base.api.TorlaNixApiClientV2;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class SalePageRealTimeFetcher implements Function {
    @Override
    public Object apply(Object wrapperObj) throws Exception {
        SalePageWrapper wrapper = (SalePageWrapper) wrapperObj;
        Object result;
        // Reference comparison against the shared EMPTY sentinel avoids the network call and emits
        // the EMPTY real-time data, which the merger later recognises by identity.
        if (wrapper == SalePageWrapper.EMPTY) {
            Flowable flow = Flowable.just(SalePageRealTimeData.EMPTY);
            result = flow;
        } else {
            int salePageId = wrapper.getSalePageId();

            // Passes the API call for this page id through a shared helper before returning it.
            result = w_2.a(TorlaNixApiClientV2.getApiService().getSalePageRealTimeData(salePageId),
                    "compose(...)");
        }
        return result;
    }
}
