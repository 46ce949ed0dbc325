package com.torlanix.base.views.productinfo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.ImageLoader
import productimage.ProductImageSetting

/**
 * A product card's pictures: shows the first of the URLs it is given, as tall as its width times
 * the ratio of its [ProductImageSetting].
 */
class ProductImagePagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var ratio = 1.0

    fun setImageUrls(urls: List<String>) {
        ImageLoader.getInstance(context).load(this, urls.firstOrNull())
    }

    fun setCustomSetting(setting: ProductImageSetting) {
        ratio = setting.ratio
        scaleType = setting.scaleType
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, (measuredWidth * ratio).toInt())
    }
}
