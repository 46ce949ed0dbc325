/*
 * Shows one staff item as an image, three text lines and a video badge. The constructor inflates
 * the item layout into this view, and each child view is found by id from it on first use. bind
 * fills every part from one data object, while the separate setters, hideInfoViews and
 * applyTextGroupPadding let a caller adjust single parts afterwards.
 */
package com.torlanix.ixrorix

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.launch.ContentLayoutIds
import app.launch.DrawableIds
import app.launch.ResourceIds
import commonresources.CouponProductView
import app.view.util.DensityUtils
import staffboardlist.BarcodeScannerViewModel
import staffboardmodel.ImageSize
import ixrorix.IxroRixData
import app.util.ImageLoader
import app.util.viewLazy

class IxroRixItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Child views are resolved lazily from this inflated layout, so inflation must come before
        // any of them is first read.
        inflate(context, ContentLayoutIds.layout_ixrorix_item, this)
    }

    private val imageView: ImageView by viewLazy(ResourceIds.iv_ixrorix_item, this)
    private val staffName: TextView by viewLazy(ResourceIds.tv_ixrorix_item_staff_name, this)
    private val brandName: TextView by viewLazy(ResourceIds.tv_ixrorix_item_brand_name, this)
    private val staffHeight: TextView by viewLazy(ResourceIds.tv_ixrorix_item_height, this)
    private val textViewGroup: ConstraintLayout by viewLazy(ResourceIds.cs_text_view_group, this)
    private val videoIconView: ImageView by viewLazy(ResourceIds.board_img_video_icon, this)

    fun bind(data: IxroRixData, imageSize: ImageSize) {
        staffName.text = data.staffName
        brandName.text = data.brandName
        staffHeight.text = data.staffHeight
        // The raw URL is turned into a size-specific URL by the view model helper before loading.
        setImage(BarcodeScannerViewModel.getImageUrl(data.imageUrl, imageSize))
        // Setting visibility in both branches keeps a reused view from showing a stale badge.
        if (data.isVideo) {
            videoIconView.visibility = View.VISIBLE
        } else {
            videoIconView.visibility = View.GONE
        }
    }

    /**
     * Loads into imageView, passing two drawable resources along with the URL.
     */
    fun setImage(url: String) {
        ImageLoader.with(context).load(
            url,
            imageView,
            CouponProductView.bg_default,
            DrawableIds.ic_cms_nodata,
        )
    }

    fun setStaffName(input: String) {
        staffName.text = input
    }

    fun setBrandName(input: String) {
        brandName.text = input
    }

    fun setStaffHeight(input: String) {
        staffHeight.text = input
    }

    /**
     * Hides only the three text views; the image and video badge stay as they are.
     */
    fun hideInfoViews() {
        staffName.visibility = View.GONE
        brandName.visibility = View.GONE
        staffHeight.visibility = View.GONE
    }

    /**
     * Pads the text group by 8 dp on the left and top and 0 on the right and bottom, each
     * converted to pixels with the display metrics.
     */
    fun applyTextGroupPadding(){
        textViewGroup.setPadding(
            DensityUtils.dpToPx(8f, context.resources.displayMetrics),
            DensityUtils.dpToPx(8f, context.resources.displayMetrics),
            DensityUtils.dpToPx(0f, context.resources.displayMetrics),
            DensityUtils.dpToPx(0f, context.resources.displayMetrics))
    }
}
