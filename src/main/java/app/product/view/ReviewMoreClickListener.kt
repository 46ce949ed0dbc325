/*
 * Handles a click on the review "see more" link. It first sends an analytics event for the sale
 * page, then launches ProductAllReviewFragment. The fragment receives the sale page's comment URL
 * in its argument bundle. Both steps build that URL from the same salePageId.
 */
package app.product.view

import android.os.Bundle
import android.view.View
import app.api.WebUrlBuilder
import app.launch.StringIds
import na.AppStrings
import analytics.AnalyticsTracker
import com.torlanix.product.ProductAllReviewFragment
import com.torlanix.utils.DialogUtils

/**
 * Click listener for the "see more" link at the bottom of product reviews.
 */
class ReviewMoreClickListener(
    private val holder: ProductReviewHeaderViewHolder,
    private val salePageId: Int
) : View.OnClickListener {
    /**
     * Tracking runs before the launch, so the event is sent even if the launch does not open
     * anything.
     */
    override fun onClick(v: View?) {
        AnalyticsTracker.getInstance().trackEvent(
            holder.context.getString(AppStrings.fa_salepage_review_content),
            null,
            holder.itemView.context.getString(StringIds.product_salepage_review_show_more),
            holder.context.getString(AppStrings.fa_sale_page),
            salePageId.toString(),
            WebUrlBuilder.getSalePageCommentUrl(salePageId.toString())
        )

        DialogUtils.createLauncher(
            ProductAllReviewFragment::class.java,
            Bundle().apply {
                this.putString("com.torlanix.extra.url", WebUrlBuilder.getSalePageCommentUrl(salePageId.toString()))
            }
        ).launch(holder.itemView.context)
    }
}
