/*
 * A dialog click listener that dismisses whichever dialog delivered the click, for any button,
 * since the which argument is never read.
 */
package nd;

import android.content.DialogInterface;

import com.torlanix.module.login.checksum.LoginChecksumFragment;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int unused = LoginChecksumFragment.S;
        dialog.dismiss();
    }
}
