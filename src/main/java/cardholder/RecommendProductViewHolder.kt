/*
 * Shows the element's products as a horizontally scrolling Compose row inside a RecyclerView
 * holder. bind only stores the element and hides the item when there are no products. The row is
 * built in attach from the element and the two owners that the setters stored before it runs.
 * Every card is rebound on each recomposition.
 */
package cardholder

import android.view.View
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.product.view.ViewLifecycleBinder
import app.ui.RecommendCardFactory
import app.ui.holder.ItemViewHolder
import cardfactory.CardFactory
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import oo.RecommendTracker
import productitem.RecommendProductElement

/**
 * Recommendation B's products on the second screen: a row of small recommendation cards
 * (RecommendCardFactory), each bound to the page's product card view model under its sale page id;
 * a card opens its product page.
 */
class RecommendProductViewHolder(itemView: View) : ItemViewHolder<RecommendProductElement>(itemView), ViewLifecycleBinder {
    /**
     * requireViewById throws at construction if the layout lacks this id.
     */
    private val products: ComposeView = itemView.requireViewById(com.torlanix.R.id.product_recommend_products)
    private var element: RecommendProductElement? = null
    /**
     * Both owners stay null until their setters run. attach captures the values current at that
     * moment, so later changes take effect only when attach runs again.
     */
    private var viewModelStoreOwner: ViewModelStoreOwner? = null
    private var lifecycleOwner: LifecycleOwner? = null

    override fun bind(element: RecommendProductElement) {
        this.element = element
        // An empty list hides the whole item; the row content itself is built only in attach.
        itemView.visibility = if (element.products.items.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The row is shown once the list has handed over its owners; a card without them stays unbound. */
    override fun attach() {
        // A missing element or product list gives an empty row rather than a failure.
        val items = element?.products?.items.orEmpty()
        val storeOwner = viewModelStoreOwner
        val owner = lifecycleOwner
        products.setContent {
            // remember keeps one card factory across recompositions of this content.
            val factory = remember { RecommendCardFactory(CardFactory(), RecommendTracker(), RecommendProductTrackingInfo()) }
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each product gets its own card, 140 dp wide. On update the card first drops its
                // previous binding and is then bound to this product's sale page id, so a reused
                // card never shows stale data.
                items.forEach { product ->
                    AndroidView(
                        factory = factory,
                        modifier = Modifier.width(CARD_WIDTH.dp),
                        update = { card ->
                            card.release()
                            if (storeOwner != null && owner != null) card.bind(storeOwner, owner, product.salePageId)
                        },
                    )
                }
            }
        }
    }

    /**
     * Does nothing; cards are released one by one in the update block before each rebind.
     */
    override fun release() = Unit

    override fun setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
        this.viewModelStoreOwner = viewModelStoreOwner
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    private companion object {
        /**
         * Width in dp of each card in the row.
         */
        const val CARD_WIDTH = 140
    }
}
