/*
 * Fills a text row from a smart tag element.
 */
package productholder

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import productitem.SmartTagModuleElement

/** The product's smart tags, as hash tags. */
class SmartTagViewHolder(itemView: View) : ItemViewHolder<SmartTagModuleElement>(itemView) {
    /**
     * Prefixes each tag with '#' and separates tags with two spaces: [a, b] shows '#a  #b'; no
     * tags leaves the text empty.
     */
    override fun bind(element: SmartTagModuleElement) {
        (itemView as TextView).text = element.tags.joinToString("  ") { "#$it" }
    }
}
