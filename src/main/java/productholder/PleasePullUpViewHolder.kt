package productholder

import android.view.View
import app.ui.holder.ItemViewHolder
import productitem.PleasePullUpElement

/** The first screen's last row: a tap (or pull) on it shows the second screen. */
class PleasePullUpViewHolder(itemView: View) : ItemViewHolder<PleasePullUpElement>(itemView) {
    override fun bind(element: PleasePullUpElement) {
        itemView.visibility = if (element.isVisible) View.VISIBLE else View.INVISIBLE
    }
}
