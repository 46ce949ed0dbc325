/*
 * Dialog click listener that runs the holder's positiveAction on any button press, whatever button
 * or dialog is passed in.
 */
package app.ralrenia;

import android.content.DialogInterface;

public final class CouponDialogClickListener implements DialogInterface.OnClickListener {

    public final DialogWithPositiveAction holder;

    public CouponDialogClickListener(DialogWithPositiveAction holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        holder.positiveAction.invoke();
    }
}
