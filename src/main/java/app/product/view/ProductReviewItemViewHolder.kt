/*
 * Binds one review row and lets a truncated review expand in place. Collapsed content is capped at
 * two lines with an end ellipsis, and a check posted to run after layout shows the more button
 * only if the last line is ellipsized. Tapping the content or the more button calls expandContent,
 * which sets the model's isExpanded flag and asks the adapter to rebind this position, so the next
 * bind lifts the line limit.
 */
package app.product.view

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.launch.ResourceIds
import app.ui.holder.ItemViewHolder
import app.util.viewLazy
import com.torlanix.product.data.SalePageReview
import com.torlanix.product.secondscreen.ui.ProductReviewStarLevelView
import x4.DateFormatter
import productdetail.ReviewAdapter
import reviewmodel.ReviewItemModel

class ProductReviewItemViewHolder(itemView: View) : ItemViewHolder<ReviewItemModel>(itemView) {

    private val userName by viewLazy<TextView>(
        ResourceIds.product_review_user_name,
        itemView
    )
    private val starLevel by viewLazy<ProductReviewStarLevelView>(
        ResourceIds.product_review_star_level,
        itemView
    )
    private val skuName by viewLazy<TextView>(
        ResourceIds.product_review_sku_name,
        itemView
    )
    private val skuDivider by viewLazy<View>(
        ResourceIds.sku_divider,
        itemView
    )

    private val dateTime by viewLazy<TextView>(
        ResourceIds.product_review_datetime,
        itemView
    )

    private val content by viewLazy<TextView>(
        ResourceIds.product_review_content,
        itemView
    )
    private val moreButton by viewLazy<TextView>(
        ResourceIds.product_review_content_more,
        itemView
    )

    /**
     * The owner must set this for expandContent to refresh the row; while it is null the flag
     * still changes but nothing redraws.
     */
    var adapter: ReviewAdapter? = null

    override fun bind(element: ReviewItemModel) {
        val review: SalePageReview? = element.review

        userName.text = review?.userName ?: ""

        val time = review?.dateTime ?: 0L
        dateTime.text = DateFormatter(time).toString()

        with(contentView) {
            text = review?.content ?: ""

            // Show the more button only when the content is cut off
            post {
                moreButton.isVisible = layout?.getEllipsisCount(lineCount - 1)?.let { it > 0 } ?: false
            }
        }

        skuName.text = review?.skuName ?: ""
        starLevel.setLevel(review?.starLevel ?: 0)

        contentView.isVisible = contentView.text.isNotEmpty()
        skuDivider.isVisible = skuName.text.isNotEmpty()

        if (element.isExpanded) {
            contentView.ellipsize = null
            contentView.maxLines = Int.MAX_VALUE
        } else {
            contentView.ellipsize = TextUtils.TruncateAt.END
            contentView.maxLines = 2
        }

        contentView.setOnClickListener { expandContent(element) }
        moreButton.setOnClickListener(OnMoreClickListener(this, element))
    }

    private val contentView: TextView
        get() = content

    fun expandContent(element: ReviewItemModel?) {
        // Returns early for a null or already expanded element, and when the button is hidden
        // because the text fits.
        if (element == null || element.isExpanded || moreButton.visibility != View.VISIBLE) {
            return
        }

        element.isExpanded = true
        // Rebinding this position reruns bind with isExpanded true. The flag lives on the model,
        // so it also holds after the holder is recycled.
        adapter?.notifyItemChanged(adapterPosition)
    }
}
