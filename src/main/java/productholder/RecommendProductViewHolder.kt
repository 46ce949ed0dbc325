package productholder

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.product.view.ViewLifecycleBinder
import app.ui.RecommendCustomUISetting
import app.ui.RecommendProductGrid
import app.ui.holder.ItemViewHolder
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import com.torlanix.product.SalePageDataSource
import productitem.RecommendProductElement

/**
 * Recommendation A's products as a grid of product cards (RecommendProductGrid), each bound to the
 * page's product card view model (in the list's view model store); a card opens its product page.
 */
class RecommendProductViewHolder(itemView: View) : ItemViewHolder<RecommendProductElement>(itemView), ViewLifecycleBinder {
    private val products: ComposeView = itemView.requireViewById(com.torlanix.R.id.product_recommend_products)
    private var element: RecommendProductElement? = null
    private var viewModelStoreOwner: ViewModelStoreOwner? = null

    override fun bind(element: RecommendProductElement) {
        this.element = element
        itemView.visibility = if (element.products.items.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The grid is shown once the list has handed over its view model store owner. */
    override fun attach() {
        val cards = element?.products?.items.orEmpty().map(SalePageDataSource::cardOf)
        val owner = viewModelStoreOwner
        products.setContent {
            RecommendProductGrid(
                products = cards,
                uiSetting = RecommendCustomUISetting(),
                trackingInfo = RecommendProductTrackingInfo(),
                productCardViewModelStoreOwner = owner,
            )
        }
    }

    override fun release() = Unit

    override fun setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
        this.viewModelStoreOwner = viewModelStoreOwner
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) = Unit
}
