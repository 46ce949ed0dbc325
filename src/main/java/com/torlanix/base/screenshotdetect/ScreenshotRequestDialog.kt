/*
 * Shows the screenshot-detection request as an AlertDialog inside a DialogFragment. It reports the
 * member's choice to a PermissionPromptListener and the closing to a dismiss callback. Both
 * callbacks are plain fields that the caller sets, and a null one is skipped.
 */
package com.torlanix.base.screenshotdetect

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import com.torlanix.R
import prompt.PermissionPromptListener

/**
 * Asks to turn on screenshot detection, which needs access to the device's images: "allow" asks
 * for the permission, "settings" opens the app's settings page.
 */
class ScreenshotRequestDialog : DialogFragment() {
    private var dismissListener: (() -> Unit)? = null
    private var btnClickListener: PermissionPromptListener? = null

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun setOnBtnClickListener(listener: PermissionPromptListener) {
        btnClickListener = listener
    }

    /**
     * Both buttons close the dialog, as AlertDialog buttons do, so onDismiss also runs after
     * either choice.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(R.string.screenshot_request_dialog_message)
        .setPositiveButton(R.string.screenshot_request_dialog_allow) { _, _ -> btnClickListener?.onRequestPermission() }
        .setNegativeButton(R.string.screenshot_request_dialog_setting) { _, _ ->
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
            // The listener hears of the choice only after the settings page has been started.
            btnClickListener?.onOpenSettings()
        }
        .create()

    /**
     * Runs for button presses, back and outside touches alike, after the framework's own dismiss
     * handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
