/*
 * Dialog button listener that finishes the given offline-use activity, whichever dialog or button
 * triggered it.
 */
package app.coupon.offline

import android.content.DialogInterface
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity

class FinishActivityClickListener(private val activity: CouponOfflineUseActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
