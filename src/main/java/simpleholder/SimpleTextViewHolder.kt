package simpleholder

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import productref.ProductVariantRef

/** A line of text of a product page in its own colour ([ProductVariantRef.count]). */
class SimpleTextViewHolder(itemView: View) : ItemViewHolder<ProductVariantRef>(itemView) {
    override fun bind(element: ProductVariantRef) {
        (itemView as TextView).apply {
            text = element.key
            setTextColor(element.count)
        }
    }
}
