package com.torlanix.product

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.torlanix.R

/**
 * Age check for restricted products: the shared confirmation state ([ProductConfig.confirmEvent])
 * and the dialog that asks for it; confirming sets the state before the caller's action runs.
 */
object RestrictionChecker {
    val restricted get() = ProductConfig.confirmEvent
    val restrictionState get() = ProductConfig.confirmEvent
    val restrictionConfirmed get() = ProductConfig.confirmEvent
    val isSignUpTargetGroupUnderAge get() = ProductConfig.confirmEvent

    /** Runs [onConfirm] after the user confirms the restriction dialog. */
    fun check(context: Context, onConfirm: DialogInterface.OnClickListener) =
        showRestrictionDialog(context, onConfirm)

    /** The warning a restricted product's row shows to a member who is not confirmed of age; confirming runs [onConfirm]. */
    fun showUnderAgeWarningDialog(context: Context, onConfirm: DialogInterface.OnClickListener) =
        showRestrictionDialog(context, onConfirm)

    fun showRestrictionDialog(
        context: Context,
        onConfirm: DialogInterface.OnClickListener,
        onCancel: DialogInterface.OnClickListener? = null,
    ) {
        AlertDialog.Builder(context)
            .setMessage(R.string.product_restriction_confirm_message)
            .setCancelable(false)
            .setPositiveButton(R.string.product_restriction_confirm) { dialog, which ->
                ProductConfig.confirmEvent.value = true
                onConfirm.onClick(dialog, which)
            }
            .setNegativeButton(R.string.product_restriction_cancel, onCancel)
            .show()
    }
}
