/*
 * Like DismissDialogClickListener, this dismisses the DialogInterface passed to onClick, whatever
 * button index which holds.
 */
package nd;

import android.content.DialogInterface;

import com.torlanix.module.login.checksum.LoginChecksumFragment;

public final class DismissDialogOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int unused = LoginChecksumFragment.S;
        dialog.dismiss();
    }
}
