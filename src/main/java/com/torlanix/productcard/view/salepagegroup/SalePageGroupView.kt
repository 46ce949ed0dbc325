/*
 * Shows a row of sale-page group thumbnails, with a title on the product-page variant, and reports
 * taps through a listener as the tapped item's salePageId. The constructor inflates the layout and
 * binds it once. Each showGroup call then checks the feature flag and the group contents, sets the
 * title for the given ViewType, and rebuilds the container from a new SalePageGroupItemFactory.
 * setOnGroupItemClickListener can be called before or after showGroup, because each click reads
 * the listener field when it fires.
 */
package com.torlanix.productcard.view.salepagegroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.torlanix.data.model.salepagegroup.SalePageGroup
import com.torlanix.productcard.view.salepagegroup.SalePageGroupItemFactory.ItemSize
import app.binding.LinearTextBinding
import feature.FeatureChecker
import app.launch.ContentLayoutIds
import app.launch.StringIds
import app.util.ToastHelper

class SalePageGroupView : ConstraintLayout {
    val binding: LinearTextBinding

    /**
     * Null until set, so a tap before a listener is registered does nothing.
     */
    private var onGroupItemClickListener: ((Int) -> Unit)? = null

    enum class ViewType {
        ProductPage, ProductCard
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated against this view but attached explicitly, so its root gets
        // layout params from this ConstraintLayout before addView.
        val view = ToastHelper.getInflater(context).inflate(ContentLayoutIds.sale_page_group_view, this, false)
        addView(view)

        binding = LinearTextBinding.bind(view)
    }

    fun setOnGroupItemClickListener(listener: (Int) -> Unit) {
        onGroupItemClickListener = listener
    }

    fun showGroup(currentSalePageId: Int, salePageGroup: SalePageGroup?, viewType: ViewType) {
        // If the feature is off, or the group is null or empty, the whole view is hidden and the
        // container is left as it was.
        if (FeatureChecker(context).checkIsEnabled()) {
            if (salePageGroup != null && salePageGroup.groupItems.isNotEmpty()) {
                isVisible = true

                // selectedItem is null when the current page is not in the group. itemTitle then
                // falls back to an empty string.
                val selectedItem = salePageGroup.groupItems.find { it.salePageId == currentSalePageId }
                var title = salePageGroup.groupTitle
                val itemTitle = selectedItem?.itemTitle ?: ""
                val binding = binding

                when (viewType) {
                    ViewType.ProductPage -> {
                        if (selectedItem != null) {
                            // With group title "Colors" and item title "Red", the two go into the
                            // sale_page_group_title string resource. With an empty group title
                            // only "Red" is shown, and if both are empty the title text is hidden.
                            title = when {
                                title.isNotEmpty() && itemTitle.isNotEmpty() -> {
                                    context.getString(StringIds.sale_page_group_title, title, itemTitle)
                                }

                                title.isEmpty() -> {
                                    itemTitle
                                }

                                itemTitle.isEmpty() -> {
                                    title
                                }

                                else -> {
                                    ""
                                }
                            }

                            if (title.isEmpty()) {
                                binding.titleText.setVisibility(View.GONE)
                            } else {
                                binding.titleText.setVisibility(View.VISIBLE)
                                binding.titleText.text = title
                            }
                        } else {
                            // sale page is not in the group
                            isVisible = false
                        }
                    }

                    ViewType.ProductCard -> {
                        // The card variant never shows a title, whatever the group or item titles
                        // are.
                        binding.titleText.setVisibility(View.GONE)
                    }
                }

                // A new factory is created on every call so the indicator follows the
                // currentSalePageId passed this time.
                val factory = SalePageGroupItemFactory(
                    context = binding.root.context,
                    style = salePageGroup.groupIconStyle,
                    selectedSalePageId = currentSalePageId
                )

                // The old children are removed first, so repeated showGroup calls replace the row
                // instead of appending duplicates.
                binding.container.removeAllViews()
                val size = salePageGroup.groupItems.size
                when (viewType) {
                    ViewType.ProductPage -> {
                        salePageGroup.groupItems.forEachIndexed { index, item ->
                            val view = factory.createItem(
                                groupItem = item,
                                itemSize = ItemSize.Large,
                                isLast = index == size - 1
                            )
                            binding.container.addView(view)

                            // On the product page the item for the current page gets no click
                            // listener, so tapping it reports nothing.
                            if (item.salePageId != currentSalePageId) {
                                view.setOnClickListener { onGroupItemClickListener?.invoke(item.salePageId) }
                            }
                        }
                    }

                    ViewType.ProductCard -> {
                        salePageGroup.groupItems.forEachIndexed { index, item ->
                            val view = factory.createItem(
                                groupItem = item,
                                itemSize = ItemSize.Small,
                                isLast = index == size - 1
                            )
                            binding.container.addView(view)
                            // On the card every item is clickable, including the current one, so
                            // the listener may receive currentSalePageId.
                            view.setOnClickListener { onGroupItemClickListener?.invoke(item.salePageId) }
                        }
                    }
                }
            } else {
                // group is missing or has no items
                isVisible = false
            }
        } else {
            isVisible = false
        }
    }
}
