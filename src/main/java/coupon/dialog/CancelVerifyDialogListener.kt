/*
 * Handles a dialog button click for one of two screens, chosen by kind. On the coupon list it
 * stops the pull-to-refresh spinner. On the login screen it refreshes the view and then closes the
 * dialog.
 */
package coupon.dialog

import android.content.DialogInterface
import app.login2.LoginScreenView
import com.torlanix.module.coupon.ui.list.CouponListView

// kind 0: target is a CouponListView, otherwise a LoginScreenView
class CancelVerifyDialogListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any kind other than 0 takes the login branch, so a target of the other type makes the
        // cast throw ClassCastException.
        when (kind) {
            0 -> {
                (target as CouponListView).run {
                    // This branch only resets the refresh indicator and does not dismiss the
                    // dialog.
                    refreshLayout.isRefreshing = false
                }
            }

            else -> {
                (target as LoginScreenView).run {
                    refreshView()
                    dialog.dismiss()
                }
            }
        }
    }
}
