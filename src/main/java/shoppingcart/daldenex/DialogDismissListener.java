/*
 * Dialog button listener that dismisses the dialog, whichever button was pressed.
 */
package shoppingcart.daldenex;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
