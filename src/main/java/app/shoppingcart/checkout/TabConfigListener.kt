/*
 * Like ShoppingCartResultHandler, serves two roles by casting its target. As a tab configuration
 * strategy it needs a FilterPagerAdapter. As an item callback it needs a
 * ShoppingCartDaldeNexFragment, whose presenter it resets and then refreshes.
 */
package app.shoppingcart.checkout

import app.callback.ItemCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment
import searchfilter.FilterPagerAdapter

class TabConfigListener(private val target: Any) : ItemCallback, TabLayoutMediator.TabConfigurationStrategy {

   override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        with (target as FilterPagerAdapter) {
            // Tab titles come from providers at the same position, so providers needs an entry for
            // every tab index.
            tab.text = providers[position].name
        }
    }

    override fun onSuccess() {
        with (target as ShoppingCartDaldeNexFragment) {
            this.getPresenter().reset()
            this.getPresenter().refresh()
        }
    }

}
