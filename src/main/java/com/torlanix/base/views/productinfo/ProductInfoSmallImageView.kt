package com.torlanix.base.views.productinfo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import imagesetting.CustomImageSetting

/** A product card's small product image, drawn as its [CustomImageSetting] says. */
class ProductInfoSmallImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun setCustomSetting(setting: CustomImageSetting) {
        scaleType = setting.scaleType
    }
}
