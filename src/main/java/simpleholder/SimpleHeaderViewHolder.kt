package simpleholder

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import productref.ProductNameRef

/** A section title of a product page (e.g. "Product features"). */
class SimpleHeaderViewHolder(itemView: View) : ItemViewHolder<ProductNameRef>(itemView) {
    override fun bind(element: ProductNameRef) {
        (itemView as TextView).text = element.code
    }
}
