/*
 * Handles results of a reach-quantity cart request. Each emitted value is a JSON string that is
 * first stored in the fragment's shoppingCartCache. It is then parsed with Gson into
 * ShoppingCartV4 and passed to the refresh listener when one was given. Errors are not rethrown;
 * they go to the error handler with the ApiServer category and code "101".
 */
package shoppingcart.reachqty;

import app.cart.CartUpdateListener;
import app.cart.ErrorCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.shoppingcart.ui.daldenex.reachqty.AbsShoppingCartReachQtyFragment;
import com.torlanix.module.shoppingcart.ui.daldenex.reachqty.ShoppingCartReachQtyFragment;

import app.api.WebUrlBuilder;
import shoppingcart.callbacks.ReachQtyErrorHandler;
import rx.BaseSubscriber;
import errors.MemberZoneErrorCode;

public final class ShoppingCartReachQtySubscriber extends BaseSubscriber
{
    public final AbsShoppingCartReachQtyFragment fragment;
    public final CartUpdateListener callback;
    public final ErrorCallback logger;

    public ShoppingCartReachQtySubscriber(AbsShoppingCartReachQtyFragment fragment, ShoppingCartReachQtyFragment.CartRefreshListener callback, ReachQtyErrorHandler errorHandler)
    {
        this.fragment = fragment;
        this.callback = callback;
        this.logger = errorHandler;
    }

    @Override
    public void onError(Throwable e)
    {
        logger.handleError(MemberZoneErrorCode.ApiErrorInfo.ApiServer, "101", e);
    }

    @Override
    public void onNext(Object data)
    {
        // Emissions must be Strings; any other type throws ClassCastException before the cache is
        // touched.
        String json = (String) data;
        fragment.shoppingCartCache.setShoppingCart(json);
        // Caching happens before parsing, so the cache holds the raw string even when parsing then
        // throws and the listener is never called.
        JsonElement root = (new JsonParser()).parse(json);
        ShoppingCartV4 cartDTO = WebUrlBuilder.gson.fromJson(root, ShoppingCartV4.class);
        if(callback != null)
        {
            callback.onCartUpdated(cartDTO);
        }
    }
}
