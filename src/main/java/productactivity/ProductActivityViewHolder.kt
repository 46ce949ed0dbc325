package productactivity

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel

/** One gift, e-coupon or promotion of a product's whole list: its kind and title, and how many for a gift. */
class ProductActivityViewHolder(itemView: View) : ItemViewHolder<ProductApplicableActivityDetailModel>(itemView) {
    private val tag: TextView = itemView.requireViewById(com.torlanix.R.id.product_activity_tag)
    private val title: TextView = itemView.requireViewById(com.torlanix.R.id.product_activity_title)

    override fun bind(item: ProductApplicableActivityDetailModel) {
        tag.text = item.tag
        title.text = if (item.quantity > 0) "${item.title} x${item.quantity}" else item.title
    }
}
