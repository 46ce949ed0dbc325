/*
 * Holds one product card for a favorite item. Binding stores the item's sale page id, shows it as
 * the card's content description and passes the item and that id to onItemClick when the card is
 * clicked.
 */
package app.trace.coroutine

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.torlanix.productcard.view.ProductCardListView
import app.favorite.FavoriteData
import app.launch.ResourceIds
import app.util.ViewUtils

class TraceSalePageViewHolder(
    itemView: View,
    val onItemClick: (FavoriteData, Int) -> Unit,
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    private val lifecycleOwner: LifecycleOwner?,
) : CouponProductView(itemView),
    ColorRes {

    private val productCardView: ProductCardListView = itemView.requireViewById<ProductCardListView>(ResourceIds.trace_product_card)
    override fun productCardView(): ProductCardListView = productCardView
    /**
     * Holds the bound item's sale page id, not an adapter position, and starts at 0.
     */
    private var position = 0

    init {
        ViewUtils.applyLowElevation(productCardView)
    }

    override fun bindTraceItem(traceItem: FavoriteData) {
        // A missing sale page id becomes 0, so every such card reports 0.
        position = traceItem.salePageId ?: 0
        productCardView.setContentDescription(position.toString())
        productCardView.setOnClickListener { onItemClick(traceItem, position) }
    }
}
