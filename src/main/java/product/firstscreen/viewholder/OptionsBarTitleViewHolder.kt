/*
 * Shows an options-bar title. The text view is looked up once when the holder is created, and each
 * bind copies the element's title into it.
 */
package product.firstscreen.viewholder

import android.view.View
import android.widget.TextView
import app.launch.ResourceIds
import app.ui.holder.ItemViewHolder
import elements.OptionsBarTitleElement

internal class OptionsBarTitleViewHolder(itemView: View) : ItemViewHolder<OptionsBarTitleElement>(itemView) {

    val titleTextView: TextView = itemView.requireViewById<TextView>(
        ResourceIds.viewholder_product_options_bar_title_textview
    )

    override fun bind(element: OptionsBarTitleElement) {
        titleTextView.text = element.title
    }
}
