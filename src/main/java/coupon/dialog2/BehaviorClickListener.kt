/*
 * Dialog button handler that casts its untyped target according to kind and runs one action: the
 * dialog behavior's negative callback, finishing the promotion page's activity, or turning on the
 * cart presenter's loading state.
 */
package coupon.dialog2

import android.content.DialogInterface
import com.torlanix.module.promotion.ui.v3.SydaZaFragment
import app.shoppingcart.checkout.PromoteCartPresenter

// The meaning of target depends on kind: 0 dialog behavior, 1 promotion page, else cart presenter
class BehaviorClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i1: Int) {
        when (kind) {
            // A null negativeBehavior makes the click do nothing, and a target of the wrong type
            // for its kind fails with ClassCastException.
            0 -> {
                (target as CouponExchangeResultDialog.DialogBehavior).negativeBehavior?.invoke()
            }
            1 -> {
                (target as SydaZaFragment).activity?.finish()
            }
            else -> {
                (target as PromoteCartPresenter).setLoading(true)
            }
        }
    }
}
