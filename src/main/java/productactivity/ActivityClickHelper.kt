package productactivity

import activityitem.ApplicableActivityDetailElement
import android.content.Context
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import linkopener.LinkOpener

/** Opens the page of a gift, e-coupon or promotion that applies to a product. */
class ActivityClickHelper {
    fun gotoActivity(model: ProductApplicableActivityDetailModel, context: Context) =
        LinkOpener.open(ApplicableActivityDetailElement(model).link, context)
}
