/*
 * Callback that reports a tapped review text as an analytics event, using the review's salePageId
 * and its comment URL.
 */
package app.product.view

import app.api.WebUrlBuilder
import reviewmodel.ReviewElement
import na.AppStrings
import analytics.AnalyticsTracker

class ReviewTextTracker(
    private val holder: ProductReviewHeaderViewHolder,
    private val review: ReviewElement,
) : (String) -> Unit {
    override fun invoke(text: String) {
        AnalyticsTracker.getInstance().trackEvent(
            holder.context.getString(AppStrings.fa_salepage_review_content),
            null,
            text,
            holder.context.getString(AppStrings.fa_sale_page),
            review.salePageId.toString(),
            WebUrlBuilder.getSalePageCommentUrl(review.salePageId.toString())
        )
    }
}
