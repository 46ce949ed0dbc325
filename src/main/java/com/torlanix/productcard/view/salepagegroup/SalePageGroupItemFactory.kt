/*
 * Builds one thumbnail view per sale-page group item, taking its circle or square layout from the
 * icon style given at construction and its dimensions from the requested item size. createItem
 * picks the pixel sizes and delegates to createCircleItem or createSquareItem. Each of these
 * inflates its layout and adds trailing spacing unless the item is last. It shows the indicator
 * only for the item whose salePageId equals selectedSalePageId, then passes the image to
 * loadImage. Every call returns a new, detached root view.
 */
package com.torlanix.productcard.view.salepagegroup

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanix.data.model.salepagegroup.SalePageGroup.GroupItem
import com.torlanix.data.model.salepagegroup.SalePageGroupIconStyle
import app.binding.ImageOnlyBinding
import app.binding.ShapeableImageBinding
import display.DimensionUtils
import app.launch.ContentLayoutIds
import app.view.util.ThemeManager
import app.util.ImageLoader

/**
 * The style and selected id are fixed for the factory's lifetime, so a different selection or
 * style needs a new factory.
 */
class SalePageGroupItemFactory(
    private val context: Context,
    private val style: SalePageGroupIconStyle,
    private val selectedSalePageId: Int
) {
    /**
     * The result follows the display density of this factory's context.
     */
    private fun dpToPx(dp: Float): Int {
        return DimensionUtils.dpToPx(context, dp)
    }

    /**
     * Sizes in dp are: circle large 44 image, 12 gap, 1.5 ring; circle small 26, 10, 1; square
     * large 60 image, 2 bar; square small 44, 1.5 bar. Square items always use a 4dp gap.
     */
    fun createItem(groupItem: GroupItem, itemSize: ItemSize, isLast: Boolean): ConstraintLayout {
        // The when is used as a value and has no else branch, so it must cover every
        // SalePageGroupIconStyle and any new style will not compile until it is handled here.
        return when (style) {
            SalePageGroupIconStyle.Circle -> {
                if (itemSize == ItemSize.Large) {
                    createCircleItem(
                        groupItem = groupItem,
                        imageSize = dpToPx(44f),
                        imagePaddingHorizontal = dpToPx(12f),
                        indicatorSize = dpToPx(1.5f),
                        isLast = isLast
                    )
                } else {
                    createCircleItem(
                        groupItem = groupItem,
                        imageSize = dpToPx(26f),
                        imagePaddingHorizontal = dpToPx(10f),
                        indicatorSize = dpToPx(1f),
                        isLast = isLast
                    )
                }
            }

            SalePageGroupIconStyle.Square -> {
                if (itemSize == ItemSize.Large) {
                    createSquareItem(
                        groupItem = groupItem,
                        imageSize = dpToPx(60f),
                        indicatorSize = dpToPx(2f),
                        isLast = isLast
                    )
                } else {
                    createSquareItem(
                        groupItem = groupItem,
                        imageSize = dpToPx(44f),
                        indicatorSize = dpToPx(1.5f),
                        isLast = isLast
                    )
                }
            }
        }
    }

    private fun createCircleItem(
        groupItem: GroupItem,
        imageSize: Int,
        imagePaddingHorizontal: Int,
        indicatorSize: Int,
        isLast: Boolean
    ): ConstraintLayout {
        val inflater = LayoutInflater.from(context)
        // The view is inflated with a null parent and not attached, so the caller must add the
        // returned root to a container itself.
        val itemView: View = inflater.inflate(ContentLayoutIds.sale_page_group_circle_item, null, false)

        val binding = ShapeableImageBinding.bind(itemView)
        // Only the right edge is padded so the padding works as a gap between neighbours: with
        // three items the first two get it and the last ends flush.
        if (!isLast) {
            binding.root.setPadding(0, 0, imagePaddingHorizontal, 0)
        }

        if (groupItem.salePageId == selectedSalePageId) {
            binding.indicator.visibility = View.VISIBLE
            val backgroundDrawable = binding.indicator.background
            // The ring colour is set only when the indicator background is a GradientDrawable; any
            // other background is left as inflated, though the indicator is still made visible.
            if (backgroundDrawable is GradientDrawable) {
                backgroundDrawable.setStroke(
                    indicatorSize,
                    ThemeManager.getInstance().primaryColor
                )
            }
        } else {
            binding.indicator.visibility = View.GONE
        }

        loadImage(binding.itemImg, groupItem.itemUrl, imageSize)

        return binding.root
    }

    private fun createSquareItem(
        groupItem: GroupItem,
        imageSize: Int,
        indicatorSize: Int,
        isLast: Boolean
    ): ConstraintLayout {
        val inflater = LayoutInflater.from(context)
        val itemView: View = inflater.inflate(ContentLayoutIds.sale_page_group_square_item, null, false)

        val binding = ImageOnlyBinding.bind(itemView)
        if (!isLast) {
            binding.root.setPadding(0, 0, dpToPx(4f), 0)
        }

        // The bar thickness is written on the existing layout params before the visibility branch,
        // so it holds for both the shown and hidden states.
        binding.indicator.layoutParams.height = indicatorSize
        if (groupItem.salePageId == selectedSalePageId) {
            binding.indicator.visibility = View.VISIBLE
            binding.indicator.setBackgroundColor(ThemeManager.getInstance().primaryColor)
        } else {
            binding.indicator.visibility = View.GONE
        }

        loadImage(binding.itemImg, groupItem.itemUrl, imageSize)

        return binding.root
    }

    enum class ItemSize {
        Large, Small
    }

    companion object {
        /**
         * Forces the image view into an imageSize-by-imageSize square in pixels, rewrites the url
         * to an https form, then hands both to ImageLoader.
         */
        private fun loadImage(view: ImageView, url: String, imageSize: Int) {
            view.layoutParams.width = imageSize
            view.layoutParams.height = imageSize

            // make sure the url carries an https scheme
            val scheme = "https://"
            val safeUrl = if (url.startsWith(scheme)) {
                url
            } else if (url.startsWith("http://")) {
                "$scheme${url.removePrefix("http://")}"
            } else if (url.startsWith("/")) {
                "https:$url"
            } else {
                "$scheme$url"
            }

            ImageLoader.with(view.context).load(view, safeUrl)
        }
    }
}
