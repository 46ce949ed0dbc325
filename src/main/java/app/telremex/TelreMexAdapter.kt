package app.telremex

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.listitem.CategoryViewHolder
import app.productbrand.category.ItemClickListener
import com.torlanix.productcard.view.ProductCardGridView
import productcard.ProductCardEntity

/**
 * The products of a category's sale-page list, one grid card each: a card shows its product
 * through the ProductCardViewModel in [viewModelOwner]'s store (under its sale page id), and a tap
 * opens the product page.
 */
class TelreMexAdapter(
    private val viewModelOwner: ViewModelStoreOwner,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<CategoryViewHolder.ProductCardGridViewHolder>() {
    val salePages = mutableListOf<ProductCardEntity>()

    fun notifyDataChanged() = notifyDataSetChanged()

    override fun getItemCount() = salePages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder.ProductCardGridViewHolder {
        val card = ProductCardGridView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemViewClickListener = ItemClickListener(parent.context)
            shouldShowSalePageGroup = true
        }
        return CategoryViewHolder.ProductCardGridViewHolder(card, viewModelOwner, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder.ProductCardGridViewHolder, position: Int) {
        val salePage = salePages[position]
        holder.productData = salePage
        (holder.itemView as ProductCardGridView).apply {
            release()
            bind(holder.viewModelOwner, holder.lifecycleOwner, salePage.salePageId)
        }
    }
}
