package app.product.view

import android.content.Context
import android.view.View
import android.widget.TextView
import app.cms.viewholder.ReviewFooterClickListener
import app.launch.ResourceIds
import app.product.element.ReviewFooterElement
import app.ui.holder.ItemViewHolder

/**
 * ViewHolder for rendering the review footer.
 *
 * @property itemView The root view of the ViewHolder.
 */
class ReviewFooterViewHolder(itemView: View) : ItemViewHolder<ReviewFooterElement>(itemView) {

    /**
     * Context is captured once at construction because the item view does not change for the
     * holder's lifetime.
     */
    private val context = itemView.context
    private val footerText = itemView.findViewById<TextView>(ResourceIds.product_review_footer_text)

    /**
     * Binds a ReviewFooterElement to this ViewHolder.
     *
     * Attaches the footer click listener to the whole item view.
     *
     * @param element The ReviewFooterElement handed to the click listener.
     */
    override fun bind(element: ReviewFooterElement) {
        // A new listener replaces the old one on each bind, so a recycled view never acts on a
        // stale element.
        itemView.setOnClickListener(
            ReviewFooterClickListener(
                holder = this,
                element = element
            )
        )
    }
}
