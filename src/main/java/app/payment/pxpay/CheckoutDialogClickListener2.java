package app.payment.pxpay;

import android.content.DialogInterface;

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment;

/**
 * The click does not dismiss the dialog or start a reload.
 */
public final class CheckoutDialogClickListener2 implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only reads the fragment's field; the click does nothing else.
        int requestCode = ShoppingCartCheckoutAndDeliveryFragment.RELOAD_DEMAND_REQUEST_CODE;
    }
}
