/*
 * Mutable holder whose dialog field starts out null and lets listeners share one AlertDialog
 * reference.
 */
package app.launch;

import android.app.AlertDialog;

public final class DialogHolder {
    public AlertDialog dialog;

    public DialogHolder() {
    }

}
