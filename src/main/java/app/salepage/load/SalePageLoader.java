/*
 * Holds per-load sale page state (disposables, tags, a loading flag, the regular order, the page
 * wrapper and spec info) and declares the two callback contracts the reactive pipeline reports to.
 * SalePageDataCallback receives merged page data or an empty signal, while SalePageInfoCallback
 * receives the outcome of a return-code request.
 */
package app.salepage.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepage.SalePageRegularOrder;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import java.util.ArrayList;
import java.util.List;

import productinfo.ProductCardInfo;
import m4.CompositeDisposableHelper;

public final class SalePageLoader {
    public final CompositeDisposableHelper disposables = new
            CompositeDisposableHelper();
    public final ArrayList<String> tags = new ArrayList<>();
    public boolean loading = false;
    public SalePageRegularOrder regularOrder;
    public SalePageWrapper wrapper;
    public ProductCardInfo specInfo;


    public interface SalePageDataCallback {
        /**
         * The tags list and card info must be non-null; the regular order may be absent.
         */
        void onLoaded(SalePageWrapper wrapper,
                      @Nullable SalePageRegularOrder regularOrder,
                      @NonNull List<String> tags,
                      @NonNull ProductCardInfo attrs);

        /**
         * Called instead of onLoaded when the page wrapper is the shared EMPTY sentinel.
         */
        void onEmpty();
    }

    public interface SalePageInfoCallback{
        void onSuccess(SalePageWrapper wrapper);
        void onError(String message);
        void onComplete(ReturnCode code);
    }
}
