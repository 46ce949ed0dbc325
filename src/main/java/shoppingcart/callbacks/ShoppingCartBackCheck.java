/*
 * Back-press hook for the shopping cart activity. It finds the fragment in the content frame and
 * lets it consume the back press if it is a BackHandleFragment. If there is no such fragment, or
 * it returns false, the press is dispatched onward.
 */
package shoppingcart.callbacks;

import androidx.fragment.app.Fragment;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.navigation2.BackPressCallback;
import app.resources.IdRes2;
import app.util.BackHandleFragment;
import kotlin.jvm.functions.Function1;

public final class ShoppingCartBackCheck implements Function1 {
    public final ShoppingCartActivity activity;

    public ShoppingCartBackCheck(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        BackPressCallback callback = (BackPressCallback) obj;

        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(IdRes2.shoppingcart_content_frame);
        if (!(fragment instanceof BackHandleFragment)) {
            callback.dispatchBackPress();
        }
        else {
            // A true result means the fragment consumed the press, and nothing else happens.
            if (!((BackHandleFragment) fragment).handleBackPress()) {
                callback.dispatchBackPress();
            }
        }
        return null;
    }
}
