package productscreen

import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.ItemClickListener
import com.torlanix.product.ProductBaseAdapter
import com.torlanix.product.ProductRecyclerView
import product.firstscreen.viewholder.AddOnsViewHolder
import product.firstscreen.viewholder.SalePageBundleViewHolder

/**
 * The first screen's list. Its rows reach the screen through the listeners it holds: a tab chosen
 * on the product's pictures, a tap on the shipping line; the list's scrolls go to the picture
 * pager and the page.
 */
class ProductAdapter : ProductBaseAdapter() {
    var productTabSelectListener: Function1<Int, Any?>? = null
    var pagerParallaxListener: ProductRecyclerView.ScrollListener? = null
    var scrollListener: ProductRecyclerView.ScrollListener? = null
    var shippingInfoListener: ItemClickListener<*>? = null

    private val scrollDispatcher = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val list = recyclerView as? ProductRecyclerView ?: return
            list.computedScrollY += dy
            pagerParallaxListener?.onScrolled(list, list.computedScrollY, dy)
            scrollListener?.onScrolled(list, list.computedScrollY, dy)
        }
    }

    /** The add-ons and bundle rows bind their compose content with the list's view model store owner. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AddOnsViewHolder)?.viewModelStoreOwner = viewModelStoreOwner
        (holder as? SalePageBundleViewHolder)?.viewModelStoreOwner = viewModelStoreOwner
        super.onBindViewHolder(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollDispatcher)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollDispatcher)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
