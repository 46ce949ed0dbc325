/*
 * Dialog button listener that reads the shared back-in-stock view model on any click and leaves
 * the dialog open.
 */
package app.salepage.load;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BackInStockViewModel instance = BackInStockViewModel.INSTANCE;
    }
}
