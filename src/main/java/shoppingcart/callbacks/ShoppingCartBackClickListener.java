package shoppingcart.callbacks;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

/**
 * Back click for the shopping cart activity. It goes through the back-press dispatcher, so
 * registered callbacks run before the default back handling.
 */
public final class ShoppingCartBackClickListener implements View.OnClickListener {
    public final ShoppingCartActivity activity;

    public ShoppingCartBackClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
