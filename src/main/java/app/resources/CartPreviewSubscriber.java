/*
 * Receives the raw shopping-cart preview JSON from a reactive call, stores that string in the
 * service locator's cart data store, then parses it into a ShoppingCartV4 for the optional update
 * listener. Failures are logged and, when an error callback was given, reported under the
 * API-server category with code "101".
 */
package app.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import app.api.WebUrlBuilder;
import app.cart.CartUpdateListener;
import app.cart.ErrorCallback;
import rx.BaseSubscriber;
import logging.ErrorLogger;
import service.ServiceLocator;
import errors.MemberZoneErrorCode;

public final class CartPreviewSubscriber extends BaseSubscriber {
    public final ErrorCallback errorCallback;
    public final CartUpdateListener listener;
    @Override
    public final void onError(Throwable e) {
        ErrorLogger.log(e);
        ErrorCallback errorCallback = this.errorCallback;
        if (errorCallback != null) {
            errorCallback.handleError(MemberZoneErrorCode.ApiErrorInfo.ApiServer, "101", e);
        }
    }
    @Override
    public final void onNext(Object t) {
        String json = (String) t;
        // The raw string is stored before parsing, so the data store is updated even when no
        // listener is registered.
        ServiceLocator.getInstance().getCartDataStore().setShoppingCart(json);
        JsonElement jsonElement = new JsonParser().parse(json);
        CartUpdateListener cartUpdateListener = this.listener;
        if (cartUpdateListener != null) {
            cartUpdateListener.onCartUpdated(WebUrlBuilder.gson.fromJson(jsonElement, ShoppingCartV4.class));
        }
    }
    public CartPreviewSubscriber(CartUpdateListener updateListener, ErrorCallback errorCallback) {
        this.listener = updateListener;
        this.errorCallback = errorCallback;
    }
}
