/*
 * Handles a share request for the fragment's coupon. It always sends an analytics event carrying
 * the shop id; when a coupon is present, it sends a second event carrying the coupon id, builds
 * the share text and link, and hands them to the presenter's triggerShare. First-download coupons
 * use a formatted string resource and a ShareLinkFactory link, while other coupons use
 * ShareHelper.ContextBuilder. Nothing is shared when the coupon or the fragment's context is null.
 */
package app.coupon.product

import androidx.fragment.app.FragmentActivity
import com.torlanix.module.coupon.ui.product.CouponProductFragment
import dn.ShareHelper
import dn.ShareLinkFactory
import dn.ShareType
import na.AppStrings
import app.launch.StringIds
import analytics.AnalyticsTracker
import u3.ShareListener as ShareCallback

/**
 * Tracks the share click and shares the fragment's coupon; first-download coupons
 * get their own description and link.
 */
internal class ShareCyteroAction(
    private val fragment: CouponProductFragment,
    private val activity: FragmentActivity,
) : ShareCallback {

    override fun onShare() {
        val tracker = AnalyticsTracker.getInstance()
        tracker.trackEvent(
            fragment.resources.getString(AppStrings.ga_category_share_cytero),
            fragment.resources.getString(AppStrings.ga_action_share),
            fragment.shopId.toString(),
        )
        val coupon = fragment.coupon
        // With no coupon, only the first analytics event is sent.
        if (coupon != null) {
            val faTracker = AnalyticsTracker.getInstance()
            val shareButton = fragment.resources.getString(AppStrings.fa_share_button)
            val couponDetail = fragment.resources.getString(AppStrings.fa_e_coupon_detail)
            val couponId = coupon.id
            faTracker.trackFaEvent(shareButton, null, null, couponDetail, couponId.toString(), null)
            // The builder is filled for every coupon but is read only in the non-first-download
            // branch.
            val builder = ShareHelper.ContextBuilder()
            builder.context = activity
            val title = coupon.title
            builder.title = title
            val subTitle = coupon.subTitle
            builder.subTitle = subTitle
            builder.id = couponId
            if (coupon.isFirstDownload()) {
                val context = fragment.context
                // The context is checked inside each branch, so a fragment that is not attached
                // shares nothing.
                if (context != null) {
                    val presenter = fragment.presenter
                    // Formats the coupon's title and subtitle into the first-download string
                    // resource.
                    val description = activity.getString(
                        StringIds.share_cytero_firstdownload_desc,
                        title,
                        subTitle,
                    )
                    val link = ShareLinkFactory().createFirstdownloadLink(
                        ShareType.CyteRoDetail,
                        couponId.toString(),
                    )
                    presenter.triggerShare(context, description, link, coupon.id)
                }
            } else {
                val context = fragment.context
                if (context != null) {
                    val presenter = fragment.presenter
                    val description = builder.createDescription()
                    val link = builder.createLink()
                    presenter.triggerShare(context, description, link, coupon.id)
                }
            }
        }
    }
}
