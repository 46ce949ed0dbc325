/*
 * Clickable span for the review-count link. A tap first reports the span's text to the caller's
 * callback, then opens the all-reviews fragment as a dialog with the sale page's comment URL in
 * its arguments.
 */
package app.product.view

import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.api.WebUrlBuilder
import com.torlanix.product.ProductAllReviewFragment
import com.torlanix.utils.DialogUtils
import res.ColorRes

class ReviewLinkSpan(
    private val onClick: (String) -> Unit,
    private val text: String,
    private val context: Context,
    private val salePageId: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke(text)

        val data = Bundle()
        val commentUrl = WebUrlBuilder.getSalePageCommentUrl(salePageId)

        data.putString("com.torlanix.extra.url", commentUrl)
        DialogUtils.createDialog(ProductAllReviewFragment::class.java, data).show(context)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Draws the link in the regular blue colour and without the default underline.
        ds.color = context.getColor(ColorRes.cms_color_regularBlue)
        ds.isUnderlineText = false
    }
}
