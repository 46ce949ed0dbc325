/*
 * Dialog button listener whose behaviour is fixed by an index stored at construction, not by the
 * button that was clicked.
 */
package app.dialog;

import android.content.DialogInterface;

import com.torlanix.module.login.password.LoginPasswordFragment;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int which;

    public ChoiceClickListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Switches on the stored index and ignores the which argument, so every button of one
        // instance acts the same.
        switch (this.which) {
            // Index 0 dismisses the dialog.
            case 0: {
                int flags = LoginPasswordFragment.stabilityFlags;
                dialog.dismiss();
                break;
            }

            // Any other index leaves the dialog open.
            default: {
                int flags = ShoppingCartCheckoutAndDeliveryFragment.stabilityFlags;
            }
        }
    }
}
