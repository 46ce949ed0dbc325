package couponmain

import android.content.DialogInterface
import coupon.list2.CouponMainStateHolder
import login.LoginRouter

/**
 * The coupon centre's "log in to take this coupon" prompt: confirming opens the login screen (kind 0),
 * after which the centre's tabs load again; [couponId] is the coupon the member wanted, if any.
 */
class LoginDialogClickListener(val kind: Int, val couponId: Long?, val controller: CouponMainStateHolder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            controller.onCouponCollected()
            LoginRouter.getInstance().openLogin(controller.context, null)
        }
    }
}
