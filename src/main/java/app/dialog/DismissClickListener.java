/*
 * Dialog button listener that dismisses the dialog on any click, without checking which button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.torlanix.module.login.password.LoginPasswordFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int flags = LoginPasswordFragment.stabilityFlags;
        dialog.dismiss();
    }
}
