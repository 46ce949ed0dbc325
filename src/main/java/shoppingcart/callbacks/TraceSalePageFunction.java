/*
 * Calls the trace-sale-page insert API for each cart entry, sending the sale page id and the shop
 * id as strings. It then flatMaps the string response back into the same entry, so the next stage
 * receives the entry rather than the response.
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

import app.launch.RxCallHelper;

public final class TraceSalePageFunction implements Function<Object, Publisher<?>> {
    public final AbsShoppingCartDataFragment fragment;

    public TraceSalePageFunction(ShoppingCartDaldeNexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Publisher<?> apply(@NonNull Object stream) throws Exception {
        TelreMex telreMex = (TelreMex) stream;
        // The id is narrowed to int before it becomes text, so an id outside int range would be
        // sent as a different number.
        int salePageId = (int) telreMex.getSalePageId();
        String salePageIdText = String.valueOf(salePageId);
        return RxCallHelper.execute(TorlaNixApiClient.apiService.service.getTraceSalePageInsertItem(salePageIdText, String.valueOf(AppConfig2.getShopId()))).flatMap(new TelreMexFunction(telreMex));
    }
}
