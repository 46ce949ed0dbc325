package app.coupon.offline

import android.content.DialogInterface
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity
import com.torlanix.module.promotion.ui.v3.SydaZaFragment

class ActivityDialogClickListener(
    private val origin: Any,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Type 0 requires origin to be a CouponOfflineUseActivity; any other type requires a
        // SydaZaFragment. A mismatch throws ClassCastException when clicked.
        when (type) {
            0 -> {
                origin
                    .let { it as CouponOfflineUseActivity }
                    .finish()
            }
            else -> {
                // A fragment that is no longer attached has no activity, so nothing is finished.
                origin
                    .let { it as SydaZaFragment }
                    .activity
                    ?.finish()
            }
        }
    }
}
