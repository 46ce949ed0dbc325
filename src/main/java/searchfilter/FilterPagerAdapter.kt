/*
 * ViewPager2 adapter whose pages come from a list of FragmentProvider. The page count is the list
 * size, and each page's fragment is built by its provider.
 */
package searchfilter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FilterPagerAdapter(hostFragment: Fragment) : FragmentStateAdapter(hostFragment) {

    var providers: List<FragmentProvider> = emptyList()

    override fun getItemCount(): Int {
        return providers.size
    }

    /**
     * The position must index into providers, and the provider builds a new fragment on each call.
     */
    override fun createFragment(position: Int): Fragment {
        return providers[position].provider()
    }
}
