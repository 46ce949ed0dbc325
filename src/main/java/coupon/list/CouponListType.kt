package coupon.list

import android.os.Bundle
import androidx.core.os.bundleOf
import com.torlanix.R

/** The tabs of the coupon main screen: the route each opens, its title and its login prompt. */
enum class CouponListType(val routeKey: String, val titleResId: Int, val loginDialogMessageResId: Int) {
    CouponList("com.torlanix.base.router.args.CouponListFragment", R.string.coupon_tab_list, R.string.coupon_take_login_dialog_message),
    MyCoupon("com.torlanix.base.router.args.MyCouponFragment", R.string.coupon_tab_my, R.string.coupon_take_login_dialog_message),
    History("com.torlanix.base.router.args.CouponHistoryFragment", R.string.coupon_tab_history, R.string.coupon_take_login_dialog_message);

    /** Arguments of the tab's screen; [tag] is the coupon source the list shows (e.g. "cytero"). */
    fun createArgs(tag: String): Bundle = bundleOf("type" to name, "tag" to tag)
}
