package productholder

import activityitem.ApplicableActivityDetailElement
import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder

/** One gift, e-coupon or promotion that applies to the product: its kind and its title. */
class ApplicableActivityDetailViewHolder(itemView: View) : ItemViewHolder<ApplicableActivityDetailElement>(itemView) {
    private val tag: TextView = itemView.requireViewById(com.torlanix.R.id.product_activity_tag)
    private val title: TextView = itemView.requireViewById(com.torlanix.R.id.product_activity_title)

    override fun bind(element: ApplicableActivityDetailElement) {
        tag.text = element.model.tag
        title.text = element.model.title
    }
}
