package app.loyaltypoint

import android.content.DialogInterface
import com.torlanix.module.coupon.ui.product.CouponProductFragment
import restart.AppRestarter

// Shared dialog click listener: type 0 finishes the activity of a LoyaltyPointViewImpl, any other type belongs to a CouponProductFragment
internal class DialogClickHandler(
    private val owner: Any,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is ignored, so every button acts the same. owner is cast by type; a mismatched
        // owner throws ClassCastException on click.
        when (type) {
            0 -> {
                val view = owner as LoyaltyPointViewImpl
                view.fragment.requireActivity().finish()
            }
            else -> {
                val fragment = owner as CouponProductFragment
                AppRestarter.restart(fragment.context)
            }
        }
    }
}
