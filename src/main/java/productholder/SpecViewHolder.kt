/*
 * Lists a spec element's properties in one text row.
 */
package productholder

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import productitem.SpecElement

/** The product's spec, one property a line. */
class SpecViewHolder(itemView: View) : ItemViewHolder<SpecElement>(itemView) {
    /**
     * Joins each property's text with line breaks; no properties leave the row empty.
     */
    override fun bind(element: SpecElement) {
        (itemView as TextView).text = element.properties.joinToString("\n") { it.text }
    }
}
