/*
 * Shows an alert titled with the send-to-cart failure text, with the given product name list as
 * its body. It then switches the activity to its preview or cart view.
 */
package shoppingcart.callbacks;

import android.content.Context;

import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.cart.SendToCartFailCallback;
import app.launch.StringIds;
import app.resources.StringResources;

public final class SendToCartFailListener implements SendToCartFailCallback {
    public final ShoppingCartActivity activity;

    public SendToCartFailListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    public final void showSendToCartFailDialog(String productNameList) {
        Context context = this.activity;
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
        builder.message = productNameList;
        builder.title = this.activity.getString(StringResources.send_to_cart_fail);
        builder.setPositiveButton(StringIds.ok, null);
        builder.show();

        // This runs right after show() without waiting for the dialog, so the activity's view
        // changes behind the alert.
        this.activity.showPreviewOrCart();
    }

}
