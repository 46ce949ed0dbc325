/*
 * Dialog button handler whose constructor mode decides whether a click closes the dialog.
 */
package coupon.dialog2;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 does nothing on click; modes 1 and 2, and any other value, dismiss the dialog.
        // The pressed button index is ignored.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
