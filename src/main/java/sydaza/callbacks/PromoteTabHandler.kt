package sydaza.callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.module.promotion.ui.v3.SydaZaFragment

import app.promotion.resources.StringResources

import app.shoppingcart.checkout.PromoteCartPresenter

import listener.CartUpdateListener

import subscriber.NextFunctionSubscriber

/**
 * [target] is a [SydaZaFragment] when used as a tab configuration strategy
 * and a [PromoteCartPresenter] when used as a cart update listener.
 */
class PromoteTabHandler(val target: Any) : TabLayoutMediator.TabConfigurationStrategy,
    CartUpdateListener {

    override fun onShoppingCartUpdated(shoppingCartV4: ShoppingCartV4) {
        // The cast throws ClassCastException unless this handler was built with a
        // PromoteCartPresenter.
        val presenter = target as PromoteCartPresenter
        val flowable = presenter.repository.calculateShoppingCart(shoppingCartV4.shoppingCartData)
        val subscriber = flowable.subscribeWith(
            NextFunctionSubscriber(PromoteCartPresenter.PromoteCartUpdateAction(shoppingCartV4, presenter))
        )
        // Only kept for disposal when the holder has a current container; otherwise the
        // subscription stays untracked.
        presenter.subscriberHolder.current()?.add(subscriber)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The cast throws unless this handler was built with a SydaZaFragment.
        val fragment = target as SydaZaFragment
        // Positions other than 0 and 1 keep their existing text.
        when (position) {
            0 -> tab.text = fragment.getString(StringResources.tab_must_buy_items)
            1 -> tab.text = fragment.getString(StringResources.tab_promotion_items)
        }
    }
}
