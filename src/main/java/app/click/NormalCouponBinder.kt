/*
 * Fills the detail fragment for an ordinary coupon. It binds the shared sections, adds a code view
 * for a collected coupon, and picks the use or collect button from the collected state. Finally it
 * swaps the given view in as content.
 */
package app.click

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import couponview.CouponCodeView

class NormalCouponBinder(
    private val mView: CouponDetailFragment
) : CouponStateBinder {

    override fun bind(view: View) {
        mView.apply {
            bindTicketView(couponTicketView)
            bindCouponHeader(isCollected)
            when (isCollected) {
                true -> {
                    val couponData = coupon
                    val code = couponData.couponCode
                    // The code view is added only for a collected coupon whose code is visible and
                    // non-null. It takes the full width of contentLayout and wraps its height.
                    if (couponData.isCodeVisible() && code != null) {
                        val codeView = CouponCodeView(context)
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        codeView.setCode(code)
                        contentLayout.addView(codeView, params)
                    }
                }
                else -> {}
            }
            isDirectGift = false
            bindValidPeriod()
            bindUseCondition()
            bindDiscountInfo()
            bindApplicableRange(isCollected)
            bindStoreInfo()
            bindDescription()
            bindRemark()
            bindFooter()
            // A collected coupon gets the use button, and any other gets the collect button.
            when (isCollected) {
                true -> showUseButton()
                else -> showCollectButton()
            }
            showContent(view)
        }
    }
}
