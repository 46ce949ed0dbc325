package productholder

import android.view.View
import app.ui.holder.ItemViewHolder
import productitem.TabElement

/** The place of the second screen's tab bar in its list; the bar itself sticks over the list. */
class TabViewHolder(itemView: View) : ItemViewHolder<TabElement>(itemView) {
    override fun bind(element: TabElement) {}
}
