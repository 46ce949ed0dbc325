package productholder

import android.view.View
import app.ui.holder.ItemViewHolder
import productitem.DividerElement

/** A thin line between two rows of the first screen. */
class DividerViewHolder(itemView: View) : ItemViewHolder<DividerElement>(itemView) {
    override fun bind(element: DividerElement) {}
}
