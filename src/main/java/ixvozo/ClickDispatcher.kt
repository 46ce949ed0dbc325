/*
 * One click listener serves four unrelated screens and picks its action by kind, casting target to
 * match. The actions are: open the collected coupon list, show a birthday date picker, forward a
 * shipping hint click, or close a popup ad.
 */
package ixvozo

import android.view.View
import com.torlanix.base.config.AppConfig
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.membercard.DatePickerFragment
import com.torlanix.membercard.MonthYearPickerDialog
import com.torlanix.module.coupon.ui.point.IxvoZoItemHolder
import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup
import com.torlanix.popupad.PopupAd
import app.dialog.SpinnerBirthdayDateListener
import app.dialog.YearMonthDateSetListener
import daldenex.SalePageShippingHintViewHolder
import coupon.CouponListRouter
import p4.CouponListPage

/**
 * The kind value decides which type the target is cast to: 0 is a IxvoZoItemHolder, 1
 * is a ResetPasswordMultiFactorAuthPopup, 2 is a SalePageShippingHintViewHolder, and any other
 * value is a PopupAd. A mismatched pair throws ClassCastException when clicked.
 */
class ClickDispatcher(val target: Any, val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val item = target as IxvoZoItemHolder
                // This is the same destination and coupon type used by the other collected-list
                // buttons. The holder's context both builds the router and starts it.
                CouponListRouter(item.context).route(CouponListPage.CollectedCouponList, CouponType.All)
                        .start(item.context, null)

            }
            1 -> (target as ResetPasswordMultiFactorAuthPopup).let {
                // AppConfig chooses between two pickers. The month-year picker is shown on the
                // activity's fragment manager, and the full date picker on the popup's parent
                // fragment manager. Both are created with zero initial values and get a listener
                // built from the popup.
                if (AppConfig.useMonthYearPicker()) {
                    MonthYearPickerDialog.newInstance(0, 0).apply {
                        listener = YearMonthDateSetListener(it)
                    }.show(it.requireActivity().supportFragmentManager, "MonthYearPickerDialog")
                } else {
                    DatePickerFragment.newInstance(0, 0, 0, true).apply {
                        listener = SpinnerBirthdayDateListener(it)
                    }.show(it.parentFragmentManager, "DatePickerFragment")
                }
            }
            2 -> (target as SalePageShippingHintViewHolder).let {
                it.listener.onShippingHintClick()
            }
            else -> (target as PopupAd).let {
                // The ad's close handling runs before the popup is dismissed.
                it.onCloseClick()
                it.dismiss()
            }
        }

    }
}
