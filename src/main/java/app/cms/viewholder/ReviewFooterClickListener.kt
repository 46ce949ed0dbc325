/*
 * Turns the element's sale page id into the comment page URL and puts it in a bundle under the url
 * extra key. It then launches the all-reviews fragment through DialogUtils, using the context of
 * the holder's view.
 */
package app.cms.viewholder

import android.os.Bundle
import android.view.View
import app.api.WebUrlBuilder
import app.product.element.ReviewFooterElement
import app.product.view.ReviewFooterViewHolder
import com.torlanix.product.ProductAllReviewFragment
import com.torlanix.utils.DialogUtils

/** A tap under a product's reviews opens all of them. */
class ReviewFooterClickListener(
    private val holder: ReviewFooterViewHolder,
    private val element: ReviewFooterElement,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        DialogUtils.createLauncher(
            ProductAllReviewFragment::class.java,
            Bundle().apply {
                putString("com.torlanix.extra.url", WebUrlBuilder.getSalePageCommentUrl(element.salePageId.toString()))
            }
        ).launch(holder.itemView.context)
    }
}
