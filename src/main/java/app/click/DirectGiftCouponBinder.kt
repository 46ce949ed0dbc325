/*
 * Fills the detail fragment for a direct gift coupon. It binds the shared sections plus gift info
 * and source, adds a fixed notice item, and finally swaps the given view in as content.
 */
package app.click

import android.text.Html
import android.view.View
import couponres.R

class DirectGiftCouponBinder(
    private val mView: CouponDetailFragment,
    private val showNotice: Boolean,
) : CouponStateBinder {

    override fun bind(view: View) {
        mView.apply {
            bindTicketView(couponTicketView)
            bindCouponHeader(isCollected)
            bindGiftInfo(isCollected)
            isDirectGift = true
            bindValidPeriod()
            bindUseCondition()
            bindDiscountInfo()
            bindGiftSource()
            bindApplicableRange(isCollected)
            bindStoreInfo()
            bindDescription()
            bindRemark()
            addDetailItem(Html.fromHtml(context.getString(R.string.detail_notice_direct_gift_coupon)), context.getString(R.string.detail_item_title_notice))
            bindFooter()
            // Without showNotice no action button is shown. Otherwise a collected coupon gets the
            // gift button and an uncollected one gets the collect button.
            if (showNotice) {
                if (isCollected) {
                    showGiftButton()
                } else {
                    showCollectButton()
                }
            }
            showContent(view)
        }
    }
}
