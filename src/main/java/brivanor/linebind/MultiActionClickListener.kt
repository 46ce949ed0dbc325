/*
 * Routes a click by the integer action to one of four handlers: the popup's primary callback,
 * navigation to the accumulative consumption web page, clearing the loyalty redeem field and
 * raising the keyboard, or a confirm dialog for marking notifications read. Each case casts the
 * untyped target, so the action and the object given to the constructor must match.
 */
package brivanor.linebind

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.launch.StringIds
import app.loyalty.dialog.LoyaltyPointDialog
import app.brivanor.viewholder.MemberActionButtons
import com.torlanix.base.router.args.AccumulativeConsumptionWebFragmentArgs
import com.torlanix.brivanor.linebind.LineBindingResultPopup
import com.torlanix.nineyirouter.routeargs.RouteArgsBundler
import com.torlanix.notify.NotifyTabFragment
import dialoglisteners.NegativeClickListener
import alert.AlertDialogHelper
import notifydialog.NotifyDialogClickListener
import router.RouteBuilder

class MultiActionClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val popup = target as LineBindingResultPopup
                popup.onPrimaryClick?.invoke()
            }
            1 -> {
                val buttons = target as MemberActionButtons
                // Only targetUrl from these args goes into the bundle, under the key "targetUrl",
                // and the destination is named by a class-name string rather than a class
                // reference.
                val args = AccumulativeConsumptionWebFragmentArgs(0)
                val bundle = Bundle()
                RouteArgsBundler.putArg(String::class.java, bundle, args.targetUrl, "targetUrl")
                RouteBuilder.build(bundle, "com.torlanix.base.router.args.AccumulativeConsumptionWebFragment")
                    .navigate(buttons.context, null)
            }
            2 -> {
                val dialog = target as LoyaltyPointDialog
                dialog.redeemPriceEditText.setText("")
                // The field is focused first so the soft keyboard opens for it; SHOW_IMPLICIT
                // marks the request as not explicitly made by the user.
                dialog.redeemPriceEditText.requestFocus()
                val inputMethodManager = dialog.context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.showSoftInput(dialog.redeemPriceEditText, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                val fragment = target as NotifyTabFragment
                val context = fragment.requireContext()
                val message = fragment.getString(StringIds.notify_check_mark_all_read)
                // The positive button calls back into this fragment through
                // NotifyDialogClickListener with action 1.
                val positiveListener = NotifyDialogClickListener(fragment, 1)
                val positiveWording = fragment.getString(StringIds.ok)
                // 192 is the default-argument mask for the omitted parameters
                AlertDialogHelper.showDialog(context, null, message, positiveListener, positiveWording, NegativeClickListener(), null, 192)
            }
        }
    }

}
