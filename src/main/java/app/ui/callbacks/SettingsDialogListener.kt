/*
 * Dialog button handler with four behaviours chosen by kind. Kind 0 restarts the app through
 * AppRestarter, and kind 1 sends a back press to the fragment's activity. Kind 2 opens the system
 * app-details settings, and any other kind confirms a LoginChecksumFragment's second dialog. Each
 * branch casts target to the type its kind expects, so a mismatched pair throws.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.torlanix.backinstockalert.dialog.BackInStockHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.cms.CustomPageFragment
import com.torlanix.module.login.checksum.LoginChecksumFragment
import brivanor.FragmentHolder
import restart.AppRestarter

// Shared dialog button handler; kind selects which screen the target belongs to.
class SettingsDialogListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                target as BackInStockHelper
                AppRestarter.create(null, "", null).start(target.context)
            }
            1 -> {
                target as CustomPageFragment
                target.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                target as FragmentHolder
                // The package name comes from AppConfig2 here, whereas OpenAppSettingsLambda takes
                // it from the context.
                target.fragment.requireActivity().startActivity(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts(
                            "package",
                            AppConfig2.getAppPackageName(),
                            null
                        )
                    )
                )
            }
            else -> {
                target as LoginChecksumFragment
                // Throws on a null dialog before hasConfirmedSecondDialog is set, so the flag and
                // the calls run only when there is a dialog to dismiss.
                dialog!!
                target.hasConfirmedSecondDialog = true
                target.onDialogConfirmed()
                target.proceedAfterSecondDialog()
                dialog.dismiss()
            }
        }
    }
}
