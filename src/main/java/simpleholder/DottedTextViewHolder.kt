package simpleholder

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import productref.ProductCodeRef

/** One line of a product page's list, after a dot. */
class DottedTextViewHolder(itemView: View) : ItemViewHolder<ProductCodeRef>(itemView) {
    override fun bind(element: ProductCodeRef) {
        (itemView as TextView).text = "\u2022 ${element.key}"
    }
}
