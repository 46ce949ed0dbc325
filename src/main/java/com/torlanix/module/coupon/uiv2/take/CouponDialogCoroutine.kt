/*
 * Turns the view model's current UI state into one of four dialogs: an error alert, a use-now or
 * use-later choice, a message alert, or a double-check confirmation naming a store. Each dialog
 * gets listener objects bound to the activity, and the use-now button also receives the success
 * state itself. IdleState shows nothing. After a dialog is shown, IdleState is written into
 * dialogState.
 */
package com.torlanix.module.coupon.uiv2.take

import androidx.appcompat.app.AlertDialog
import coupon.DialogLaterListener
import coupon.DialogUseListener
import coupon.DoubleCheckConfirmListener
import coupon.ErrorDismissListener
import coupon.MessageDismissListener
import couponres.CouponResString
import alert.AlertDialogHelper

internal class CouponDialogCoroutine(
    private val activity: CouponStoreChooseActivity
) {
    // Shows the dialog for the current state, then resets the state to idle.
    fun show() {
        val viewModel = activity.viewModel
        // The state is read once, so the branch below and the reset check at the end both act on
        // this same snapshot.
        val dialogState = viewModel.uiState.value
        when (dialogState) {
            is CouponStoreChooseState.ErrorState -> {
                AlertDialogHelper.showError(
                    parent = activity,
                    content = dialogState.message,
                    listener = ErrorDismissListener(activity)
                )
            }
            is CouponStoreChooseState.SuccessDialogState -> {
                // The dialog is not cancelable, so a back press or an outside touch cannot dismiss
                // it, and the user has to press use or later.
                AlertDialog.Builder(activity).setCancelable(false).apply {
                    setMessage(dialogState.message)
                    setPositiveButton(
                        activity.getString(
                            CouponResString.coupon_store_selector_success_dialog_use
                        ),
                        DialogUseListener(
                            activity,
                            dialogState
                        )
                    )

                    setNegativeButton(
                        activity.getString(
                            CouponResString.coupon_store_selector_success_dialog_use_later
                        ),
                        DialogLaterListener(activity)
                    )
                }.show()
            }
            is CouponStoreChooseState.MessageState -> {
                // Message states reuse the error dialog style but dismiss through
                // MessageDismissListener instead of ErrorDismissListener.
                AlertDialogHelper.showError(
                    parent = activity,
                    content = dialogState.message,
                    listener = MessageDismissListener(activity)
                )
            }
            is CouponStoreChooseState.DoubleCheckState -> {
                AlertDialogHelper.showConfirm(
                    parent = activity,
                    title = null,
                    message = activity.getString(
                        CouponResString.coupon_store_selector_double_check_hint,
                        dialogState.name,
                    ),
                    yes = activity.getString(CouponResString.coupon_store_selector_double_check_hint_confirm),
                    yesListener = DoubleCheckConfirmListener(activity),
                    no = activity.getString(CouponResString.coupon_store_selector_double_check_hint_cancel),
                    noListener = null,
                    isLeftColor = true
                )
            }
            CouponStoreChooseState.IdleState -> {
            }
        }
        // Skips the write when the state is already idle.
        if (dialogState != CouponStoreChooseState.IdleState) {
            viewModel.dialogState.value = CouponStoreChooseState.IdleState
        }
    }
}
