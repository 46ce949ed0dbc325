/*
 * Forwards every click to the owner holder's expandContent, passing the review element it was
 * built with.
 */
package app.product.view

import android.view.View
import reviewmodel.ReviewItemModel

class OnMoreClickListener(
    private val owner: ProductReviewItemViewHolder,
    private val element: ReviewItemModel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.expandContent(element)
    }
}
