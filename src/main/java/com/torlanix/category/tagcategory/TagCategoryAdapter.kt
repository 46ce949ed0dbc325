/*
 * Adapter over one flat, mixed list of rows: tagged products, the recommend A and B blocks, and a
 * loading placeholder. Each row's class picks its view type, the view is built in code, and
 * binding casts the holder's view back by that type. Product taps go to the replaceable
 * itemViewClickListener, while taps inside a block go to click lambda objects built with this
 * adapter. The recommend A block is also kept apart from the list so a later update can swap it in
 * place, and spanSize lets a grid give product rows one column.
 */
package com.torlanix.category.tagcategory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.category.model.CategoryListItem
import app.category.model.PlaceholderItem
import app.category.model.RecommendBWrapper
import app.category.model.TagCategoryContent
import app.category.model.TagCategoryItem
import app.category.tagcategory.TagItemActionLambda
import app.category.tagcategory.TagItemClickLambda
import app.category.tagcategory.TagItemInfoListener
import app.productcard.listener.ItemViewClickListener
import cardmodel.ProductCardInfo
import navigation.ProductCardNavigator

/** Rows of the tag category page: tagged products, the two recommendation blocks, a loading row. */
class TagCategoryAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled and edited from outside; only updateRecommendA notifies the adapter itself, so any
     * other caller that changes this list must notify it too.
     */
    val itemList = mutableListOf<CategoryListItem>()
    /**
     * Holds the latest block even when none is in the list; only updateRecommendA sets it.
     */
    var recommendAItem: TagCategoryContent? = null
        private set
    var recommendAEnabled = true
    var recommendBWrapper: RecommendBWrapper? = null
    /**
     * The default listener is built with this adapter; the fragment swaps in its own after
     * construction.
     */
    var itemViewClickListener: ItemViewClickListener = TagItemInfoListener(this)

    /** Keeps the new recommend A block and swaps it into the list where one is shown. */
    fun updateRecommendA(item: TagCategoryContent) {
        recommendAItem = item
        // Only the first recommend A row is replaced; with none shown (index -1), the block is
        // only remembered and nothing is redrawn.
        val index = itemList.indexOfFirst { it is TagCategoryContent }
        if (index >= 0) {
            itemList[index] = item
            notifyItemChanged(index)
        }
    }

    /** Opens the product page; a top hit (a tap on a tagged product itself) is also reported. */
    fun navigateToProduct(productCardInfo: ProductCardInfo, enableTopHit: Boolean) {
        // The event carries the sale page id as its text value.
        if (enableTopHit) AnalyticsTracker.getInstance().trackEvent("tag_category_top_hit", productCardInfo.salePageId.toString())
        ProductCardNavigator.navigateToSalePage(productCardInfo.salePageId, false).navigate(context, null)
    }

    override fun getItemCount() = itemList.size

    /**
     * PlaceholderItem is matched by equality as a single object; every other item, both
     * recommendation blocks included, gets TYPE_RECOMMEND.
     */
    override fun getItemViewType(position: Int) = when (itemList[position]) {
        is TagCategoryItem -> TYPE_PRODUCT
        PlaceholderItem -> TYPE_PLACEHOLDER
        else -> TYPE_RECOMMEND
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = when (viewType) {
            // The view class chosen here must match the cast in onBindViewHolder for the same
            // type, or binding throws ClassCastException.
            TYPE_PRODUCT -> TextView(parent.context).apply { setPadding(24, 24, 24, 24) }
            TYPE_PLACEHOLDER -> ProgressBar(parent.context)
            else -> LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        }
        // Rows fill the width, and their height follows their content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = itemList[position]) {
            is TagCategoryItem -> (holder.itemView as TextView).apply {
                text = item.productCardInfo.title
                // The position is read at tap time, so rows inserted or removed after binding are
                // accounted for.
                setOnClickListener { itemViewClickListener.onItemClick(holder.bindingAdapterPosition, item.productCardInfo) }
            }
            is TagCategoryContent -> bindProducts(holder.itemView as LinearLayout, item.filterOptions.items, TagItemClickLambda(this))
            is RecommendBWrapper -> bindProducts(holder.itemView as LinearLayout, item.filterOptions.items, TagItemActionLambda(this))
            PlaceholderItem -> Unit
        }
    }

    private fun bindProducts(layout: LinearLayout, products: List<ProductCardInfo>, onClick: (ProductCardInfo) -> Unit) {
        // Recycled holders keep the children of their last row, so they are cleared before the new
        // products are added.
        layout.removeAllViews()
        products.forEach { product ->
            layout.addView(TextView(layout.context).apply {
                text = product.title
                setPadding(24, 16, 24, 16)
                setOnClickListener { onClick(product) }
            })
        }
    }

    /** Columns a row takes in the grid: products one, every other row the full width. */
    fun spanSize(position: Int, spanCount: Int) = if (getItemViewType(position) == TYPE_PRODUCT) 1 else spanCount

    private companion object {
        const val TYPE_PRODUCT = 0
        const val TYPE_RECOMMEND = 1
        const val TYPE_PLACEHOLDER = 2
    }
}
