/*
 * Maps each coupon centre page to its tab title from string resources.
 */
package title

import android.content.Context
import com.torlanix.R
import p4.CouponListPage

/** The title of a coupon centre tab. */
object TabTitleFormatter {
    /**
     * The when is exhaustive over the pages, so any new page must be given a title here.
     */
    fun format(page: CouponListPage, context: Context): String = context.getString(
        when (page) {
            CouponListPage.CouponList -> R.string.coupon_tab_list
            CouponListPage.CollectedCouponList -> R.string.coupon_tab_my
            CouponListPage.CouponHistory -> R.string.coupon_tab_history
        }
    )
}
