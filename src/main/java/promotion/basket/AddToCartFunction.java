/*
 * Maps each basket entry emitted by an Rx stream to a cart API request. It first reports the
 * entry's sale page id to the callback, then returns CartApi.addToCart for the current shop with
 * that entry's page, SKU and quantity.
 */
package promotion.basket;

import com.torlanix.base.config.AppConfig2;
import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex;
import com.torlanix.module.promotion.ui.basket.view.BasketController;

import cart.CartApi;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public final class AddToCartFunction implements Function {
    public final AddToCartParams holder;
    public final AddToCartCallback callback;

    public AddToCartFunction(AddToCartParams holder, BasketController.AddToCartListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Object apply(@NonNull Object stream) throws Exception {
        BasicBasketTelreMex telreMex = (BasicBasketTelreMex) stream;
        // The callback is optional; when it is null the notification is skipped, but the request
        // is still built.
        if (this.callback != null) {
            this.callback.onSalePageAdded(telreMex.getSalePageId());
        }

        // The notification fires before the request is returned, so it happens even if the cart
        // call later fails. The last four arguments are the same literal values for every entry.
        return CartApi.addToCart(AppConfig2.getShopId(), telreMex.getSalePageId(), telreMex.getSaleProductSKUId(), telreMex.getQty(), "", 0, false);
    }
}
