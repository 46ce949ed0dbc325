/*
 * Back button for the product web activity. The click goes through the back-press dispatcher, so
 * any registered back callbacks run before the default back handling.
 */
package shoppingcart.callbacks;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity;

public final class PlusWebBackClickListener implements View.OnClickListener {
    public final ShoppingCartProductPlusWebActivity activity;

    public PlusWebBackClickListener(ShoppingCartProductPlusWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
