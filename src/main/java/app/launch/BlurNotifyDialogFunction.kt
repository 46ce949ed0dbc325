/*
 * Shows a non-cancelable dialog built from the blur-notify layout, with login and cancel buttons,
 * and then tints both buttons. DialogClickHandler handles login and DialogCancelDismissHandler
 * handles cancel. Every dismissal reaches MainActivityDismissListener on the activity.
 */
package app.launch

import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.view.util.ThemeManager
import com.torlanix.MainActivity
import na.AppStrings
import res.ColorRes
import res.LayoutIds

class BlurNotifyDialogFunction(private val activity: MainActivity) : Function1<BlurNotifyEvent, Unit> {

    override fun invoke(event: BlurNotifyEvent) {
        val loginHandler = DialogClickHandler(activity, 0)
        val cancelHandler = DialogCancelDismissHandler(0)
        val dismissHandler = MainActivityDismissListener(activity)

        val popView = LayoutInflater.from(activity)
            .inflate(LayoutIds.blur_notify_dialog_layout, null)
        // setCancelable(false) blocks back-press and outside-touch dismissal, so the dialog is
        // closed through its buttons. Each close then passes through dismissHandler.
        val blurDialog = AlertDialog.Builder(activity)
            .setView(
                LayoutInflater.from(activity)
                    .inflate(LayoutIds.blur_notify_dialog_layout, null)
            )
            .setPositiveButton(
                activity.getText(AppStrings.blur_notify_dialog_login_button),
                loginHandler
            )
            .setNegativeButton(
                activity.getText(AppStrings.blur_notify_dialog_cancel_button),
                cancelHandler
            )
            .setCancelable(false)
            .setOnDismissListener(dismissHandler)
            .show()

        // Tinting has to come after show(), because AlertDialog creates its buttons only once it
        // is shown and getButton returns null before that. Both buttons get the same color, the
        // one ThemeManager returns for ui_default.
        blurDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ThemeManager.getInstance().getThemeColor(
                activity.resources.getColor(
                    ColorRes.ui_default
                )
            )
        )
        blurDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
            ThemeManager.getInstance().getThemeColor(
                activity.resources.getColor(
                    ColorRes.ui_default
                )
            )
        )
    }
}
