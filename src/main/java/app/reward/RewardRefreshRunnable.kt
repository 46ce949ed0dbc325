/*
 * Runnable posted to the UI thread that performs one of two refreshes chosen by its type code.
 * Type 0 re-selects the tab fragment's current page and pushes the member and detail point data
 * into each reward point child fragment. The target must be the subclass the type expects, or the
 * cast throws ClassCastException.
 */
package app.reward

import android.view.View
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.reward.RewardPointTabFragment
import com.torlanix.web.WebViewWithControlsFragment

class RewardRefreshRunnable(private val target: RetrofitActionBarFragment, private val type: Int) : Runnable {
    override fun run() {
        // type 0 refreshes the reward point tabs, any other type shows the web view controls
        when (type) {
            0 -> with(target as RewardPointTabFragment) {
                // A missing view pager falls back to page 0.
                onPageSelected(viewPager?.currentItem ?: 0)
                childFragmentManager.fragments.forEach { fragment ->
                    (fragment as? RewardPointTabFragment.RewardPointChildFragment)?.let {
                        val memberPointDatum = memberRewardPointRoot?.datum
                        val pointDetailDatum = rewardPointDetailRoot?.datum
                        // Either datum may be null and is passed through as is.
                        it.bindRewardPoints(memberPointDatum, pointDetailDatum)
                    }
                }
            }
            else -> (target as WebViewWithControlsFragment).getControlsLayout().visibility = View.VISIBLE
        }
    }
}
