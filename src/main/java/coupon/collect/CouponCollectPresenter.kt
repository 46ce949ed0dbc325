/*
 * Turns collect events into dialogs, toasts and navigation, sharing its state objects with the
 * view model. onEvent cancels any live toast, runs the branch for the event, then sets eventState
 * back to Idle. ShowMessage, CollectSuccess and ShowConfirmDialog set dialogVisible to true, and
 * only reset sets it to false. Confirm dialogs get a callback that keeps the event so its start
 * and end times can open the gift-coupon list later.
 */
package coupon.collect

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import alert.AlertDialogHelper
import coupon.dialog2.CouponGiftDialog
import navigation.CouponStoreNavigator
import couponres.CouponResString

/**
 * Handles collect events and navigation actions.
 */
class CouponCollectPresenter(
    val context: Context,
    val viewModel: CouponViewModel,
    val onRequestRefresh: () -> Unit,
    val resetInitState: () -> Unit
) : CollectActions {

    /**
     * These are the view model's own state objects, so a write through either is seen by both.
     */
    override val visibleState: MutableState<CollectEvent> = viewModel.visibleState
    override val initState: MutableState<Boolean> = viewModel.initState

    /**
     * Track the most recent Toast to allow cancellation when new events arrive.
     */
    var toast: Toast? = null

    override fun submitCode(code: String) {
        viewModel.submitCode(code)
    }

    override fun onEvent(event: CollectEvent) {
        // Cancel the existing toast for any event other than Idle
        if (event != CollectEvent.Idle) {
            // This also cancels the long Loading toast, so it is hidden as soon as the next event
            // arrives.
            toast?.cancel()
        }

        when (event) {
            is CollectEvent.LoginRequired -> AlertDialogHelper.show(
                context,
                context.getString(CouponResString.coupon_take_login_dialog_message),
                LoginDialogClickListener(this, event.code)
            )

            is CollectEvent.ShowMessage -> {
                AlertDialogHelper.show(context, event.message, null)
                viewModel.dialogVisible.value = true
            }

            CollectEvent.CollectSuccess -> {
                toast = Toast.makeText(
                    context,
                    context.getString(CouponResString.coupon_detail_collect_success),
                    Toast.LENGTH_SHORT
                )
                toast?.show()
                viewModel.dialogVisible.value = true
                onRequestRefresh()
            }

            is CollectEvent.ShowConfirmDialog -> {
                viewModel.dialogVisible.value = true

                // The callback keeps the event so that it can read its message, start time and end
                // time when the dialog is used.
                val callback = ConfirmDialogCallback(event, this)
                CouponGiftDialog(
                    context,
                    event.timeout,
                    true,
                    callback
                ).show()
            }

            CollectEvent.Loading -> {
                toast = Toast.makeText(
                    context,
                    context.getString(CouponResString.cytero_keyin_loading),
                    Toast.LENGTH_LONG
                )
                toast?.show()
            }

            CollectEvent.Idle -> Unit
        }
        // reset the event
        viewModel.eventState.value = CollectEvent.Idle
    }

    override fun reset() {
        // This is the only place here that clears the dialogVisible flag set by event handling.
        viewModel.dialogVisible.value = false
    }
    private class ConfirmDialogCallback(
        private val event: CollectEvent,
        private val presenter: CouponCollectPresenter
    ) : CouponGiftDialog.DialogCallback {
        /**
         * The cast throws for any other event type; the only shown construction passes a
         * ShowConfirmDialog.
         */
        override val message: String = (event as CollectEvent.ShowConfirmDialog).message

        override fun onConfirm() {
            val eventConfirm = event as CollectEvent.ShowConfirmDialog
            CouponStoreNavigator.giftCouponListRoute(
                eventConfirm.startTime,
                eventConfirm.endTime,
                "arg_from_direct_gift_coupon_list"
            )
                .navigate(presenter.context, null)
            // Confirm and dismiss both leave dialogVisible true; clearing it is left to reset.
            presenter.viewModel.dialogVisible.value = true
        }

        override fun dismiss() {
            presenter.viewModel.dialogVisible.value = true
        }
    }
}
