/*
 * Shows the coupon list, with an empty view built from the controller, and turns one-shot events
 * posted to controller.actionState into dialogs and navigation. The LaunchedEffect is keyed on
 * that state's value, so each new event relaunches it. The handler reads the event, shows a dialog
 * or navigates through controller.context, then writes IdleState back so the event is not handled
 * twice. Failure and rejection dialogs call viewModel.reload() when confirmed, while a success
 * first notifies the controller.
 */
package coupon.ui

import app.router.generated.couponStoreChooseRoute
import alert.AlertDialogHelper
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import baseres.R as BaseR
import com.torlanix.base.router.args.coupon.CouponStoreChooseActivityArg
import com.torlanix.data.model.cytero.v2.CouponType
import coupon.collect.CollectActions
import app.coupon.CollectingCouponStatus
import couponlist.CouponListContent
import coupon.list2.CouponMainStateHolder
import couponmain.GiftDialogCallback
import couponmain.LoginDialogClickListener
import couponres.R
import navigation.CouponStoreNavigator
import x4.DateFormatter
import app.click.DismissDialogListener
import coupon.dialog2.CouponGiftDialog

@Composable
fun CouponListPage(
    modifier: Modifier = Modifier,
    controller: CouponMainStateHolder,
    isRefreshing: Boolean = false,
    actions: CollectActions = CollectActions.NoOp
) {
    CouponListContent(modifier, controller, isRefreshing, actions) {
        CouponListEmptyView(
            Modifier.fillMaxWidth(),
            CollectedTabLambda(controller),
        )
    }

    // Writing IdleState at the end changes this key too, so the effect runs once more with
    // IdleState; that pass matches no branch and skips the reset.
    LaunchedEffect(controller.actionState.value) {
        val event = controller.actionState.value
        val context = controller.context
        when (event) {
            is CouponListState.StatusState -> {
                when (val status = event.status) {
                    is CollectingCouponStatus.Failed -> {
                        // A failure with an empty message falls back to the refresh hint string.
                        var message = status.message
                        if (message.isEmpty()) {
                            message = context.getString(R.string.coupon_refresh_hint)
                        }
                        // The click lambda ignores the dialog and button index and calls reload();
                        // the already-collected and not-in-date dialogs below do the same.
                        AlertDialogHelper.showMessage(context, message, { _, _ -> controller.viewModel.reload() })
                    }
                    is CollectingCouponStatus.AlreadyCollected -> {
                        val message = context.getString(
                            R.string.coupon_collect_first_download_error_already_collect,
                            DateFormatter(status.startTime).toString(),
                            DateFormatter(status.endTime).toString(),
                        )
                        AlertDialogHelper.showMessage(context, message, { _, _ -> controller.viewModel.reload() })
                    }
                    is CollectingCouponStatus.NotInDate -> {
                        // Unlike the already-collected message, this one also formats the current
                        // time as a third argument, after start and end.
                        val message = context.getString(
                            R.string.coupon_collect_first_download_error_not_in_date,
                            DateFormatter(status.startTime).toString(),
                            DateFormatter(status.endTime).toString(),
                            DateFormatter(status.currentTime).toString(),
                        )
                        AlertDialogHelper.showMessage(context, message, { _, _ -> controller.viewModel.reload() })
                    }
                    is CollectingCouponStatus.Success -> {
                        // The controller is told of the collection before any dialog, for gift and
                        // non-gift coupons alike.
                        controller.onCouponCollected()
                        if (status.couponType == CouponType.Gift) {
                            // Gift coupons get their own dialog, with a callback holding both the
                            // event and the controller.
                            CouponGiftDialog(context, status.giftCoupon, true, GiftDialogCallback(event, controller)).show()
                        } else {
                            val message = status.message
                            // A non-gift success with an empty message shows no dialog at all.
                            if (message.isNotEmpty()) {
                                val listener = DismissDialogListener(1)
                                val view = LayoutInflater.from(context).inflate(R.layout.coupon_collect_dialog, null)
                                // The !! makes the coupon_collect_msg view a precondition of the
                                // layout: without it this throws instead of showing the dialog.
                                view.findViewById<TextView>(R.id.coupon_collect_msg)!!.text = message
                                val dialog = AlertDialog.Builder(context).setView(view).create()
                                // Only a positive button is added, labelled with the shared
                                // confirm string and wired to the listener.
                                dialog.setButton(
                                    DialogInterface.BUTTON_POSITIVE,
                                    context.getString(BaseR.string.alertdialog_confirm),
                                    listener,
                                )
                                dialog.show()
                            }
                        }
                    }
                    else -> Unit
                }
            }
            is CouponListState.IdState -> {
                // The id carried by IdState goes to the login listener; ReadyState below shows the
                // same message with null in its place.
                AlertDialogHelper.showMessage(
                    context,
                    context.getString(R.string.coupon_take_login_dialog_message),
                    LoginDialogClickListener(0, event.id, controller),
                )
            }
            is CouponListState.CouponDetailState -> {
                val couponId = event.couponId
                val referenceId = event.referenceId
                // branches follow the declaration order of the source enum
                when (event.from.ordinal) {
                    // Ordinals 0 and 2 share the arg_from_other tag; any ordinal not listed opens
                    // nothing.
                    0, 2 -> CouponStoreNavigator.couponDetail(couponId, referenceId, "arg_from_other").navigate(context, null)
                    4 -> CouponStoreNavigator.couponDetail(couponId, referenceId, "arg_from_cytero_custom").navigate(context, null)
                    1 -> CouponStoreNavigator.couponDetail(couponId, referenceId, "arg_from_direct_gift_coupon_list").navigate(context, null)
                    // Ordinal 3 opens coupon use instead of detail, and only when the coupon is
                    // usable; otherwise nothing opens.
                    3 -> if (event.isUsable) {
                        CouponStoreNavigator.toCouponUse(couponId, false).navigate(context, null)
                    }
                    else -> Unit
                }
            }
            is CouponListState.ReadyState -> {
                AlertDialogHelper.showMessage(
                    context,
                    context.getString(R.string.coupon_take_login_dialog_message),
                    LoginDialogClickListener(0, null, controller),
                )
            }
            is CouponListState.CouponTypeState -> {
                CouponStoreNavigator.couponStoreChooseRoute(CouponStoreChooseActivityArg(event.couponId, null)).navigate(context, null)
            }
            else -> Unit
        }

        // mark the event as handled
        if (event != CouponListState.IdleState) {
            // Guarded so the IdleState pass does not write the same value again.
            controller.actionState.value = CouponListState.IdleState
        }
    }
}
