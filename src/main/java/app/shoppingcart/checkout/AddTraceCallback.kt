/*
 * Runs when adding a cart item to favorites succeeds, working through the fragment passed in. It
 * records the sale page id in the fragment's favoriteSkuSet, posts an event, updates the
 * presenter, calls onFavoriteAdded, and then reports the add to four analytics calls. The wrapper
 * supplies the item data, and position identifies the cart row for the presenter.
 */
package app.shoppingcart.checkout

import analytics.AnalyticsTracker
import app.callback.ItemCallback
import cart.CartItem
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment
import events.EventBus as EventDispatcher
import na.AppStrings

class AddTraceCallback(private val fragment: ShoppingCartDaldeNexFragment,
                       private val wrapper: CartItem,
                       private val position: Int) : ItemCallback {
    override fun onSuccess() {
        with(fragment) {
            // The set is filled before the event is posted and the presenter is called.
            this@with.favoriteSkuSet.add(wrapper.salePageId())
            EventDispatcher.getInstance().post("onTraceItemAddOrRemoveSuccess")
            this@with.getPresenter().addFavorite(position, wrapper)
            this@with.onFavoriteAdded()
            AnalyticsTracker.getInstance().trackEvent(
                    this@with.getString(AppStrings.ga_data_category_favorite_shoppingcart),
                    this@with.getString(AppStrings.ga_data_action_favorite_add_trace),
                    wrapper.salePageId().toString()
            )
            val screenName = AnalyticsTracker.getInstance().getScreenName()
            // A missing totalPayment gives 0.0 for this tracker only. For example, a null
            // totalPayment becomes 0.0 here, while the two calls below receive the nullable value
            // unchanged.
            val price = wrapper.run { telreMex }.run { totalPayment }?.run { toDouble() } ?: 0.0
            AnalyticsTracker.getInstance().trackAddToWishList(this@with.context, price, wrapper.salePageId(), wrapper.run { telreMex }.run { title }, "", screenName)
            AnalyticsTracker.getInstance().trackFaAddToWishList(
                    wrapper.run { telreMex }.run { totalPayment }?.run { toDouble() },
                    wrapper.salePageId().toString(),
                    wrapper.run { telreMex }.run { title },
                    this@with.getString(AppStrings.fa_shopping_cart),
                    null,
                    wrapper.run { telreMex }.run { picUrl },
                    screenName
            )
            // Unlike the calls above, this one also sends the quantity as a Long and the SKU id,
            // so it reports the specific variant and not only the sale page.
            AnalyticsTracker.getInstance().trackSkuAddToWishList(
                    wrapper.run { telreMex }.run { totalPayment }?.run { toDouble() },
                    wrapper.quantity().toLong(),
                    wrapper.salePageId().toString(),
                    wrapper.run { telreMex }.run { title },
                    wrapper.skuId().toString(),
                    wrapper.run { telreMex }.run { skuPropertyDisplay },
                    wrapper.run { telreMex }.run { picUrl }
            )
        }
    }

}
