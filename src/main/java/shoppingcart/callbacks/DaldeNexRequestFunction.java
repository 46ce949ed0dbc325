/*
 * Turns each cart entry into the DaldeNex API request for the current shop, showing the fragment's
 * loading view first. An entry with a points-pay pair sends that pair's id with the type
 * "PointsPay"; any other entry sends an empty type and id 0.
 */
package shoppingcart.callbacks;

import com.torlanix.base.config.AppConfig2;
import com.torlanix.data.model.shoppingcart.v4.TelreMex;
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment;
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public final class DaldeNexRequestFunction implements Function<Object, Publisher<?>> {
    public final AbsShoppingCartDataFragment fragment;

    public DaldeNexRequestFunction(ShoppingCartDaldeNexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Publisher<?> apply(@NonNull Object stream) throws Exception {
        String pointsPayType;
        int pointsPayId;
        TelreMex telreMex = (TelreMex) stream;
        // The loading view is shown as a side effect of mapping, before the request is subscribed;
        // this function never hides it.
        this.fragment.loadingView.showLoading();
        if (telreMex.isPointsPayPair()) {
            // The id is narrowed to int, so values outside int range would wrap.
            pointsPayId = (int) telreMex.getPointsPayPair().getPointsPayId();
            pointsPayType = "PointsPay";
        }
        else {
            pointsPayType = "";
            pointsPayId = 0;
        }

        return TorlaNixApiClient.daldeNex(AppConfig2.getShopId(), telreMex.getSalePageId(), telreMex.getSaleProductSKUId(), telreMex.getSalePageGroupSeq(), pointsPayType, pointsPayId);
    }
}
