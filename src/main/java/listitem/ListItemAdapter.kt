package listitem

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.productcard.listener.ItemViewClickListener
import app.ui.common.EndlessScrollListener
import cardmodel.ProductCardInfo
import productcard.ProductCardEntity

/**
 * The product cards of a list (title and price); a tapped card goes to [onItemClickListener], and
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
        object : RecyclerView.ViewHolder(TextView(fragment.requireContext()).apply {
            setPadding(24, 24, 24, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).apply {
            text = item.title
            append("\n" + item.price.stripTrailingZeros().toPlainString())
            setOnClickListener {
                onItemClickListener?.onItemClick(holder.bindingAdapterPosition, ProductCardInfo(item.salePageId, item.title, item.salePageGroup))
            }
        }
        if (position == items.size - 1) loadMoreListener.onLoadMore()
    }
}
