/*
 * Feeds the back-in-stock list to a RecyclerView, and ListAdapter diffs updates through
 * BackInStockDiffCallback. A first item whose salePageId is -1 becomes a SpannableTextView row
 * filled from listStrings, and every other item becomes a swipeable product card. Binding stores
 * the item's id on the holder and wires its click and delete taps to the BackInStockListener.
 * Attaching then binds the card to the view model store and lifecycle owners with that id, and
 * detaching releases it.
 */
package app.backinstock.list

import android.content.Context
import android.text.SpannableString
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import backinstock.ui.BackInStockProductCardView
import app.launch.StringIds
import spannable.SpannableTextView
import swipeable.SwipeableItemView

/**
 * Back In Stock List Adapter
 * @param listener A listener to handle user actions (click item, delete item)
 * @param lifecycleOwner Manage the block function
 * @param viewModelStoreOwner To get shared view model
 */
internal class BackInStockAdapter(
    listener: BackInStockListener,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    private val listStrings: List<SpannableString>?
) : ListAdapter<BackInStockInfo, RecyclerView.ViewHolder>(BackInStockDiffCallback()) {

    /**
     * Stored as BackInStockListener, the type the fragment hands in (its item actions) and the
     * holders call.
     */
    private val listener: BackInStockListener = listener

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be EXPIRED, so a salePageId of -1 at any later position still gives
        // NORMAL.
        if (position == 0 && getItem(position).salePageId == -1) return EXPIRED
        return NORMAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BackInStockItemViewHolder) {
            val productInfo: BackInStockInfo = getItem(position)
            // A SKU id of 0 falls back to the page id: page 500 with SKU 0 gives 500, and with SKU
            // 12 gives 12.
            holder.productId = if (productInfo.saleProductSkuId == 0) {
                productInfo.salePageId
            } else {
                productInfo.saleProductSkuId
            }
            // Listeners are rebuilt on every bind so they carry the item now at this position, and
            // a card that is not a BackInStockProductCardView gets none.
            holder.swipeView?.apply {
                setOnClickListener(ProductItemClickListener(holder, productInfo))
                deleteIcon?.setOnClickListener(DeleteIconClickListener(holder, productInfo))
            }
        } else if (holder is SpannableListViewHolder) {
            // When listStrings is null, the text view is left unchanged.
            if (listStrings != null) {
                SpannableTextView.setSpannableTexts(holder.view, listStrings)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context
        return if (viewType == EXPIRED) {
            val spannableTextView = SpannableTextView(context, null)
            SpannableListViewHolder(spannableTextView)
        } else {
            val deleteText: String = context.getString(StringIds.trace_salepage_delete)
            val productCard = BackInStockProductCardView(context)
            val swipeableView = SwipeableItemView(context, deleteText, productCard)
            BackInStockItemViewHolder(swipeableView, listener, viewModelStoreOwner, lifecycleOwner)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The card is bound only when the holder has both owners, so a null view model store owner
        // leaves the card unbound.
        super.onViewAttachedToWindow(holder)
        (holder as? BackInStockItemViewHolder)?.let { viewHolder ->
            viewHolder.viewModelStoreOwner?.let { viewModelStoreOwner ->
                viewHolder.lifecycleOwner?.let { lifecycleOwner ->
                    viewHolder.swipeView?.bind(
                        viewModelStoreOwner,
                        lifecycleOwner,
                        viewHolder.productId
                    )
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BackInStockItemViewHolder)?.let { viewHolder ->
            viewHolder.swipeView?.release()
        }
    }

    companion object {
        const val NORMAL = 0
        const val EXPIRED = 1
    }
}
