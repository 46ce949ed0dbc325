/*
 * Holder for the empty-review row; bind does nothing, so the item view shows unchanged.
 */
package app.product.view

import android.view.View
import app.ui.holder.ItemViewHolder
import reviewmodel.EmptyReviewModel

class ProductReviewEmptyViewHolder(itemView: View) : ItemViewHolder<EmptyReviewModel>(itemView) {
    override fun bind(element: EmptyReviewModel) {
    }
}
