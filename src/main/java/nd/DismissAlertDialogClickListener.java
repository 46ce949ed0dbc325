/*
 * A click listener bound at construction to one AlertDialog, which it dismisses whenever the view
 * it is attached to is clicked.
 */
package nd;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torlanix.module.login.checksum.LoginChecksumFragment;

public final class DismissAlertDialogClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor, this is the dialog dismissed, whatever view reports the click.
     */
    public final AlertDialog dialog;

    public DismissAlertDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int unused = LoginChecksumFragment.S;
        dialog.dismiss();
    }
}
