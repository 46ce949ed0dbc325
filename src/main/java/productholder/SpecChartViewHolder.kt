/*
 * Binds the spec chart row to a fixed title.
 */
package productholder

import android.view.View
import android.widget.TextView
import app.launch.ResourceIds
import app.ui.holder.ItemViewHolder
import productitem.SpecChartElement

/** The row that opens the product's spec chart. */
class SpecChartViewHolder(itemView: View) : ItemViewHolder<SpecChartElement>(itemView) {
    /**
     * Uses the options bar layout's title id.
     */
    private val title: TextView = itemView.requireViewById(ResourceIds.viewholder_product_options_bar_title_textview)

    override fun bind(element: SpecChartElement) {
        // The element's content is not read, so every chart row shows the same string.
        title.setText(com.torlanix.R.string.product_spec_chart)
    }
}
