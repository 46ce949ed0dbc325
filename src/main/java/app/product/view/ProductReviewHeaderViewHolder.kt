/*
 * Binds the review header row: a star-level line parsed from HTML, an optional "see all" link with
 * its arrow, and a review-count summary whose text holds a clickable span. The showSeeAll flag
 * decides whether the link and arrow are visible, and both the link listener and the summary are
 * built from this holder and the element's salePageId.
 */
package app.product.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.launch.ResourceIds
import app.ui.holder.ItemViewHolder
import app.util.HtmlText
import app.util.viewLazy
import reviewmodel.ReviewElement

class ProductReviewHeaderViewHolder(itemView: View) : ItemViewHolder<ReviewElement>(itemView) {
    val context: Context = itemView.context

    private val starLevel by viewLazy<TextView>(
        ResourceIds.product_review_header_star_level,
        itemView
    )
    private val reviewsQty by viewLazy<TextView>(
        ResourceIds.product_review_header_reviews_qty,
        itemView
    )

    private val seeAll by viewLazy<TextView>(
        ResourceIds.see_all_text,
        itemView
    )

    private val arrowIcon by viewLazy<TextView>(
        ResourceIds.arrow_icon,
        itemView
    )

    override fun bind(element: ReviewElement) {
        starLevel.text = HtmlText.fromHtml(element.starLevelText)
        // Without this movement method the ReviewLinkSpan inside the summary text would not
        // receive taps.
        reviewsQty.movementMethod = LinkMovementMethod.getInstance()

        with(element) {
            // The arrow and the link are always shown or hidden as a pair.
            if (showSeeAll) {
                arrowIcon.visibility = View.VISIBLE
                seeAll.visibility = View.VISIBLE

                seeAll.setOnClickListener(ReviewMoreClickListener(this@ProductReviewHeaderViewHolder, salePageId))
            } else {
                seeAll.visibility = View.GONE
                arrowIcon.visibility = View.GONE
            }

            // salePageId is passed as text because ReviewSummaryBuilder hands it on to
            // ReviewLinkSpan as a String.
            reviewsQty.text = ReviewSummaryBuilder.buildSummary(
                context,
                reviewCount,
                salePageId.toString(),
                ReviewTextTracker(this@ProductReviewHeaderViewHolder, this@with)
            )
        }
    }
}
