package productholder

import android.view.View
import android.widget.TextView
import app.launch.ResourceIds
import app.ui.holder.ItemViewHolder
import productitem.OrderInstructionElement

/** The row that opens the choice of the product's options; dimmed while the product can't be ordered. */
class StoreStockQueryViewHolder(itemView: View) : ItemViewHolder<OrderInstructionElement>(itemView) {
    private val title: TextView = itemView.requireViewById(ResourceIds.viewholder_product_options_bar_title_textview)

    override fun bind(element: OrderInstructionElement) {
        title.setText(com.torlanix.R.string.product_choose_options)
        itemView.isEnabled = element.isOrderable
        itemView.alpha = if (element.isOrderable) 1f else 0.4f
    }
}
