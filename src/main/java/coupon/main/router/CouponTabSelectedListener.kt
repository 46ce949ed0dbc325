/*
 * Maps tab selections to coupon list types by position and switches the fragment to that type.
 * Selecting a tab again switches again, and unselecting does nothing. tabItems needs an entry for
 * every tab position, or the indexing throws.
 */
package coupon.main.router

import com.google.android.material.tabs.TabLayout
import com.torlanix.module.coupon.ui.main.CouponMainFragment
import coupon.list.CouponListType

class CouponTabSelectedListener(
    private val fragment: CouponMainFragment,
    private val tabItems: List<CouponListType>
) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = CouponMainFragment.switchTab(tabItems[tab.position], fragment)

    override fun onTabSelected(tab: TabLayout.Tab) = CouponMainFragment.switchTab(tabItems[tab.position], fragment)
}
