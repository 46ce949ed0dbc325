/*
 * One dialog click listener serves two hosts, chosen by mode. Mode 0 closes the coupon store web
 * fragment's activity. Any other mode clears the unread dot on every notification tab and then
 * shows a confirmation toast.
 */
package app.coupon.callbacks

import android.content.DialogInterface
import android.view.View
import app.launch.StringIds
import app.util.ToastHelper
import com.torlanix.badge.DotTextView
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment
import com.torlanix.notify.NotifyTabFragment

class MultiActionClickListener(
    val fragment: RetrofitActionBarFragment,
    val mode: Int,
) : DialogInterface.OnClickListener {

    /**
     * For the casts to succeed, the fragment must match the type its mode expects, and each tab
     * view in the container must be a DotTextView.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> (fragment as CouponSelectStoreWebViewFragment).activity?.finish()
            else -> {
                val f = fragment as NotifyTabFragment
                // hide the unread dot on every tab
                for (i in 0 until f.tabStrip.tabCount) {
                    (f.tabStrip.tabsContainer.getChildAt(i) as DotTextView).dotView.visibility = View.GONE
                }
                ToastHelper.show(f.requireContext(), f.getString(StringIds.notify_mark_all_read_done))
            }
        }
    }
}
