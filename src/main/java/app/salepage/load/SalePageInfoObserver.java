/*
 * Subscriber that receives a return code from a stream and reports it to a sale page callback
 * along with a wrapper fixed at construction. Code API5101 counts as success and hands over that
 * wrapper; any other code is reported as an error carrying the response message. Completion is
 * reported after either outcome.
 */
package app.salepage.load;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import app.api.ApiErrorCode;
import rx.BaseSubscriber;

public final class SalePageInfoObserver extends BaseSubscriber {
    public SalePageInfoObserver(SalePageInfoHandler callback, SalePageWrapper wrapper) {
        this.callback = callback;
        this.wrapper = wrapper;
    }

    @Override
    public void onNext(Object o) {
        ReturnCode newParam = (ReturnCode) o;
        SalePageLoader.SalePageInfoCallback callback = this.callback;
        // Only a non-null code whose text equals API5101 hands over the stored wrapper.
        if (newParam != null && newParam.ReturnCode.equals(ApiErrorCode.API5101.toString())) {
            callback.onSuccess(this.wrapper);
        } else {
            callback.onError(newParam.Message);
        }

        // Completion receives the same return code that decided success or error.
        callback.onComplete(newParam);
    }


    public final SalePageLoader.SalePageInfoCallback callback;
    public final SalePageWrapper wrapper;

}
