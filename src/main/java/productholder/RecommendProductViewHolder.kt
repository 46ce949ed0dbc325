package productholder

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import productitem.RecommendProductElement

/** A recommendation's products, one title a line. */
class RecommendProductViewHolder(itemView: View) : ItemViewHolder<RecommendProductElement>(itemView) {
    private val products: TextView = itemView.requireViewById(com.torlanix.R.id.product_recommend_products)

    override fun bind(element: RecommendProductElement) {
        products.text = element.products.items.joinToString("\n") { it.title }
        itemView.visibility = if (element.products.items.isEmpty()) View.GONE else View.VISIBLE
    }
}
