package listitem

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.productcard.listener.ItemViewClickListener
import app.ui.common.EndlessScrollListener
import com.torlanix.productcard.view.ProductCardGridView
import productcard.ProductCardEntity

/**
 * The product cards of a list: each a grid card bound, under its sale page id, to the
 * ProductCardViewModel in [fragment]'s store; a tapped card goes to [onItemClickListener], and
 * binding the last card asks [loadMoreListener] for the next page.
 */
class ListItemAdapter(
    private val fragment: Fragment,
    private val loadMoreListener: EndlessScrollListener.LoadMoreListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ProductCardEntity>()
    var onItemClickListener: ItemViewClickListener? = null

    fun addItems(products: List<ProductCardEntity>) {
        val start = items.size
        items.addAll(products)
        notifyItemRangeInserted(start, products.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ProductCardGridView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ProductCardGridView).apply {
            release()
            itemViewClickListener = onItemClickListener
            bind(fragment, fragment.viewLifecycleOwner, items[position].salePageId)
        }
        if (position == items.size - 1) loadMoreListener.onLoadMore()
    }
}
