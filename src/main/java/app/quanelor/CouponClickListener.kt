/*
 * Handles a click by id on an untyped target. Id 0 asks a VerifyCodeFragment's view model to send
 * a code. Id 1 shows a yes/no coupon exchange dialog for a coupon detail view, and any other id
 * calls the target as a no-argument function. Each branch casts the target, so a target of the
 * wrong type for its id throws ClassCastException.
 */
package app.quanelor

import android.view.View
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import coupon.R
import app.click.CouponDetailFragment as CouponDetailView
import app.click.DismissDialogListener
import app.click.UseCouponListener as ExchangeConfirmListener
import alert.AlertDialogHelper

public class CouponClickListener(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(id) {
            0 -> {
                val it_: VerifyCodeFragment = target as VerifyCodeFragment
                it_.quaneLorViewModel.verifyCodeSend()
            }
            1 -> {
                val couponView: CouponDetailView = target as CouponDetailView
                AlertDialogHelper.show(
                    couponView.context,
                    null,
                    couponView.context.getString(R.string.coupon_exchange_points_wording),
                    couponView.context.getString(R.string.dialog_btn_yes),
                    ExchangeConfirmListener(couponView),
                    couponView.context.getString(R.string.dialog_btn_no),
                    DismissDialogListener(0),
                    false,
                )
            }
            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }
}
