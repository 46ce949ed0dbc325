/*
 * Shows the first page image of a product card and sizes itself so its height follows its width at
 * the model's image ratio, width over height.
 */
package com.torlanix.productcard.view.component.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.ImageLoader
import cardimage.ProductCardImageUiModel

/** A product card's picture: shows the first image of the card, at the card's image ratio. */
class ProductCardImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    private var ratio = 1.0

    fun setupData(model: ProductCardImageUiModel) {
        // A ratio of zero or below falls back to square, which keeps onMeasure from dividing by
        // zero.
        ratio = if (model.imageRatio > 0) model.imageRatio else 1.0
        contentDescription = if (model.imageData.isComingSoon) "coming soon" else null
        ImageLoader.getInstance(context).load(this, model.imageData.imagePages.firstOrNull())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is ignored: at width 300 and ratio 1.5 the view is 200 tall; a zero
        // width keeps super's size.
        if (measuredWidth > 0) setMeasuredDimension(measuredWidth, (measuredWidth / ratio).toInt())
    }
}
