/*
 * Makes every row in the holder's list container visible; ExpandClickListener runs it inside its
 * transition.
 */
package shoppingcart.designatepromotion

import android.view.View
import androidx.core.view.children

internal class ShowChildrenAction(private val holder: DesignatePaymentPromotionViewHolder) : () -> Unit {
    override fun invoke() {
        holder.listContainer.children.forEach { it.visibility = View.VISIBLE }
    }
}
