/*
 * Lists the known environments in a single-choice dialog with the current one checked. A pick
 * dismisses the dialog, and only a different environment is switched to before the restart.
 */
package com.torlanix.settings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torlanix.R
import com.torlanix.base.config.AppEnvironmentConfig
import restart.AppRestarter

/** The debug menu's API environment switch: picking another environment points the app's hosts at it and restarts the app. */
class QaEnvSettingDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val environments = AppEnvironmentConfig.environments
        val activity = requireActivity()
        // If the current environment is not in the list, indexOf gives -1 and no item starts
        // checked.
        return AlertDialog.Builder(activity)
            .setTitle(R.string.settings_api_environment)
            .setSingleChoiceItems(environments.toTypedArray(), environments.indexOf(AppEnvironmentConfig.current)) { dialog, index ->
                dialog.dismiss()
                if (environments[index] != AppEnvironmentConfig.current) {
                    AppEnvironmentConfig.switchTo(environments[index])
                    AppRestarter.restart(activity)
                }
            }
            .create()
    }
}
