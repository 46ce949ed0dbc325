/*
 * Receives the combined pay-type and shipping pair and stores both in the shopping cart activity
 * reached through the handler's target. It then marks pay types as loaded and calls showDaldeNex.
 * On error, the same steps run with new empty PayTypeData and ShippingTypeData, so the screen
 * still proceeds without the loaded data.
 */
package shoppingcart.callbacks;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.lang.ColorPair;
import app.shoppingcart.paytype.PayTypeData;
import app.shoppingcart.paytype.ShippingTypeData;
import rx.BaseSubscriber;

public final class ShoppingCartLoadObserver extends BaseSubscriber {
    public final ReachQtyErrorHandler callback;

    public ShoppingCartLoadObserver(ReachQtyErrorHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error) {
        if (this.callback != null) {
            // The target is cast to ShoppingCartActivity; any other target type throws
            // ClassCastException.
            Object target = this.callback.target;
            PayTypeData payTypeData = new PayTypeData();
            ShippingTypeData shippingTypeData = new ShippingTypeData();
            ShoppingCartActivity activity = (ShoppingCartActivity) target;
            // The flag is set before showDaldeNex, which may depend on it.
            activity.isPayTypeLoaded = true;
            activity.cartDataHolder = payTypeData;
            activity.shoppingCartNavigator = shippingTypeData;
            activity.showDaldeNex();
        }
    }

    @Override
    public final void onNext(Object stream) {
        // The first value is pay-type data and the second is shipping data, matching the order
        // that CombinePayAndShippingFunction produces.
        ColorPair pair = (ColorPair) stream;
        if (this.callback != null) {
            Object target = this.callback.target;
            PayTypeData payTypeData = (PayTypeData) pair.first;
            ShippingTypeData shippingTypeData = (ShippingTypeData) pair.second;
            ShoppingCartActivity activity = (ShoppingCartActivity) target;
            // As in the error path, the flag and both data fields are set before showDaldeNex.
            activity.isPayTypeLoaded = true;
            activity.cartDataHolder = payTypeData;
            activity.shoppingCartNavigator = shippingTypeData;
            activity.showDaldeNex();
        }
    }
}
