/*
 * Builds the bracketed review-count summary. The count is formatted into a string resource, the
 * whole result becomes one ReviewLinkSpan, and that span text is then placed into the brackets
 * template.
 */
package app.product.view

import android.content.Context
import android.text.SpannableStringBuilder
import app.launch.StringIds
import app.ui.common.SpanUtils
import na.AppStrings

object ReviewSummaryBuilder {
    fun buildSummary(
        context: Context,
        reviewsQty: Int,
        salePageId: String,
        onClick: (String) -> Unit
    ): SpannableStringBuilder {
        // Step 1 - Generate text
        val reviewQtyText = String.format(context.getString(StringIds.product_salepage_review_summary_qty), reviewsQty.toString())

        // Step 2 - Generate clickable text
        val spannableString = SpannableStringBuilder()
        SpanUtils.appendSpans(spannableString, reviewQtyText,
            ReviewLinkSpan(onClick, reviewQtyText, context, salePageId)
        )

        // Step 3 - Wrap in brackets
        return SpanUtils.wrapWithTemplate(context.getString(AppStrings.brackets), spannableString)
    }
}
