/*
 * Dialog button handler that dismisses the dialog when mode is 0 and does nothing for any other
 * mode.
 */
package app.click;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public final int mode;

	public DismissDialogListener(int mode) {
		this.mode = mode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (mode) {
			case 0:
				dialog.dismiss();
				return;
			default:
				return;
		}

	}
}
