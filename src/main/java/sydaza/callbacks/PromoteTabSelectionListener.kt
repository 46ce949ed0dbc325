/*
 * Reacts to tab changes: selecting passes the position to the fragment, unselecting makes that tab
 * view's background transparent, reselecting does nothing.
 */
package sydaza.callbacks

import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.torlanix.module.promotion.ui.v3.SydaZaFragment

import res.ColorRes

class PromoteTabSelectionListener(val fragment: SydaZaFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.selectTab(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val set = fragment.tabLayout()
        // Tab views sit under the layout's first child; any exception while reaching them gives
        // null, and the ?. below then skips the recolor.
        val viewGroup = try {
            (set.getChildAt(0) as ViewGroup).getChildAt(tab.position)
        } catch (t: Throwable) {
            null
        }
        viewGroup?.setBackgroundColor(fragment.mContext.resources.getColor(ColorRes.transparent, null))
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
