/*
 * Dialog button handler that dismisses the dialog on any button; CouponCancelObserver uses it for
 * its error dialog.
 */
package app.click;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
