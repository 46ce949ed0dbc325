/*
 * Each cart update marks the activity's cart as loaded and asks it to show the DaldeNex section;
 * the updated cart object itself is not read.
 */
package shoppingcart.callbacks;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.cart.CartUpdateCallback;

public final class CartUpdateListener implements CartUpdateCallback {
    public final ShoppingCartActivity activity;

    public CartUpdateListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCartUpdated(ShoppingCartV4 shoppingCart) {
        ShoppingCartActivity activity = this.activity;
        // The flag is set before showDaldeNex so that call sees the cart as loaded.
        activity.isCartLoaded = true;
        activity.showDaldeNex();
    }
}
