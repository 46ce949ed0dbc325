/*
 * Contract for a shopping cart screen: hide loading, expose the disposable helper and two cart
 * components, and register or unregister an update callback together with an error callback.
 */
package shoppingcart.callbacks;

import app.prilavik.PrilaVikComponent;
import app.prilavik.PrilaVikGiftComponent;
import app.cart.CartUpdateCallback;
import app.cart.ErrorCallback;
import m4.CompositeDisposableHelper;

public interface ShoppingCartView {
    void hideLoading();

    CompositeDisposableHelper getDataSource();

    PrilaVikComponent getCartProvider();

    PrilaVikGiftComponent getCartBus();

    void addCallbacks(CartUpdateCallback cartUpdateCallback, ErrorCallback errorCallback);

    void removeCallbacks(CartUpdateCallback cartUpdateCallback, ErrorCallback errorCallback);
}
