/*
 * Builds the offline-use screen in code as a centred vertical column. It holds text views for the
 * name, use end, display code and code, an image view for the barcode, a used-at line and a
 * progress bar. The setters fill these views from the display data, the rendered Barcode and the
 * verified info. The progress bar is public so the activity can hide it.
 */
package com.torlanix.module.coupon.ui.use.offline.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.barcode.data.Barcode
import app.barcode.data.CouponVerifiedInfo
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseDisplayData
import com.torlanix.R

/** The offline-use screen's content: the coupon's name, its display code, the barcode to scan with its code, and its use once taken. */
class CouponOfflineUseLayout(context: Context) : LinearLayout(context) {
    private val nameView = TextView(context)
    private val useEndView = TextView(context)
    private val displayCodeView = TextView(context)
    private val barcodeView = ImageView(context)
    private val codeView = TextView(context)
    /**
     * Hidden until setCouponVerifiedInfo makes it visible; nothing here hides it again.
     */
    private val verifiedView = TextView(context).apply { visibility = View.GONE }
    val loading = ProgressBar(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        listOf(nameView, useEndView, displayCodeView, barcodeView, codeView, verifiedView, loading).forEach(::addView)
    }

    fun setDisplayData(data: CouponOfflineUseDisplayData, displayCode: String?) {
        // The displayCode argument wins when it is non-null; otherwise the code from data is
        // shown.
        displayCodeView.text = displayCode ?: data.displayCode
    }

    fun setupBarcode(barcode: Barcode) {
        nameView.text = barcode.couponName
        // A null end date sets null text and leaves the line blank.
        useEndView.text = barcode.useEndDate?.let { context.getString(R.string.coupon_offline_use_end_date, it) }
        barcodeView.setImageBitmap(barcode.bitmap)
        codeView.text = barcode.code
    }

    fun setCouponVerifiedInfo(info: CouponVerifiedInfo) {
        verifiedView.visibility = View.VISIBLE
        // A missing store name is filled in as an empty string.
        verifiedView.text = context.getString(R.string.coupon_offline_used_at, info.usedDateTime, info.storeName.orEmpty())
    }
}
