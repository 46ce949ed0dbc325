package activityitem

import app.api.WebUrlBuilder
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel.ActivityType

/** A row of the first screen for one gift, e-coupon or promotion; [link] is its page on the shop's site. */
class ApplicableActivityDetailElement(val model: ProductApplicableActivityDetailModel) {
    val link: String
        get() {
            val page = when (model.type) {
                ActivityType.Gift -> "SalePage/Index"
                ActivityType.Cytero -> "ECoupon/Detail"
                ActivityType.Promotion -> "Promotion/Detail"
            }
            return "${WebUrlBuilder.getBaseUrl()}$page/${model.id}"
        }
}
