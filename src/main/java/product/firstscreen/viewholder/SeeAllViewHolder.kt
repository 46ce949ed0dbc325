/*
 * Shows or hides the see-all link and its arrow for a product list section, depending on the
 * element's item count.
 */
package product.firstscreen.viewholder

import android.view.View
import android.widget.TextView
import app.cms.viewholder.ItemClickHandler
import app.launch.ResourceIds
import app.ui.holder.ItemViewHolder
import com.torlanix.base.views.custom.IconTextView
import com.torlanix.product.activities.ProductActivityDialogFragment
import elements.SeeAllElement

internal class SeeAllViewHolder(itemView: View) : ItemViewHolder<SeeAllElement?>(itemView) {
    val seeAllText = itemView.requireViewById<TextView>(ResourceIds.see_all_text)
    val arrowIcon = itemView.requireViewById<IconTextView>(ResourceIds.arrow_icon)
    var productActivityDialog: ProductActivityDialogFragment? = null

    override fun bind(element: SeeAllElement?) {
        // The link appears only when the count is above five. A count of 6 shows both views; a
        // count of 5 or a null element hides them.
        if (element != null && element.count > 5) {
            seeAllText.visibility = View.VISIBLE
            arrowIcon.visibility = View.VISIBLE
            // Clicks go to ItemClickHandler with this holder, the element and the value 2. The
            // hidden branch leaves any earlier listener in place.
            seeAllText.setOnClickListener(ItemClickHandler(this, element, 2))
        } else {
            seeAllText.visibility = View.GONE
            arrowIcon.visibility = View.GONE
        }
    }
}
