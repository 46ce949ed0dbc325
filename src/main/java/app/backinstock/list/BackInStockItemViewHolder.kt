package app.backinstock.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import backinstock.ui.BackInStockProductCardView
import swipeable.SwipeableItemView

/**
 * Basic view holder for Back In Stock list
 * @param view A swipeable view holding the product card with delete icon
 * @param listener A listener to handle user actions (click item, delete item)
 * @param lifecycleOwner Manage the block function
 * @param viewModelStoreOwner To get shared view model
 */
internal class BackInStockItemViewHolder(
    view: SwipeableItemView,
    val listener: BackInStockListener?,
    val viewModelStoreOwner: ViewModelStoreOwner?,
    val lifecycleOwner: LifecycleOwner?
) : RecyclerView.ViewHolder(view) {

    val itemView: SwipeableItemView = view
    /**
     * Null when the swipeable content is not a BackInStockProductCardView, in which case binding
     * and listeners are skipped.
     */
    val swipeView: BackInStockProductCardView? = view.swipeableView as? BackInStockProductCardView
    /**
     * It can be sale product id or sale page id
     */
    var productId = 0
}
