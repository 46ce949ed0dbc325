package productholder

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import productitem.SectionHeaderElement

/** The title over a section of product cards on the second screen. */
class HotSaleSectionViewHolder(itemView: View) : ItemViewHolder<SectionHeaderElement>(itemView) {
    override fun bind(element: SectionHeaderElement) {
        (itemView as TextView).text = element.title
    }
}
