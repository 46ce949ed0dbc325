/*
 * Puts a description element's ad text into its row.
 */
package productholder

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import productitem.DescriptionElement

/** The product's ad texts. */
class ProductAdViewHolder(itemView: View) : ItemViewHolder<DescriptionElement>(itemView) {
    /**
     * The row's root must be a TextView, or this cast fails.
     */
    override fun bind(element: DescriptionElement) {
        (itemView as TextView).text = element.text
    }
}
