package backinstocklist

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.backinstock.list.BackInStockAdapter
import app.backinstock.list.BackInStockItemViewHolder

/**
 * Swiping a product row to the left deletes it as its delete icon does; the row comes back into
 * place and leaves the list once the removal is done. The header row doesn't swipe.
 */
internal class BackInStockSwipeCallback(private val adapter: BackInStockAdapter) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is BackInStockItemViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (viewHolder as? BackInStockItemViewHolder)?.swipeView?.deleteIcon?.performClick()
        adapter.notifyItemChanged(viewHolder.bindingAdapterPosition)
    }
}
