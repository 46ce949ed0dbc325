/*
 * Rebuilds the popup's list of checkout rows from a list of CheckoutItem. Each call empties
 * containerLinear and inflates one row per item in list order: a product row for ProductItem, a
 * free-gift promotion row for TotalPriceFreeGift. It then writes the number of in-stock normal
 * products into textQuaternary. Rows are inflated with the popup's layoutInflater and added to its
 * binding, so the popup's view must exist when this runs.
 */
package melnolor.popup

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.launch.ColorResIds
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.launch.StringIds
import app.view.util.DensityUtils
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorOrderInfoPopup
import res.ColorRes

internal class CheckoutItemListRenderer(
    private val popup: MelnoLorOrderInfoPopup
) : (List<CheckoutItem>) -> Unit {

    override fun invoke(items: List<CheckoutItem>) {
        // Clearing first keeps repeated calls from stacking a second copy of the rows under the
        // first.
        clearExistingContent()
        renderCheckoutItems(items)
        updateProductCount(items)
    }

    private fun clearExistingContent() {
        popup.binding.containerLinear.removeAllViews()
    }

    private fun renderCheckoutItems(items: List<CheckoutItem>) {
        items.forEachIndexed { index, item ->
            val isLast = (index == items.size - 1)
            // Items of any other CheckoutItem kind get no row.
            when (item) {
                is ProductItem -> renderProductItem(item, isLast)
                is TotalPriceFreeGift -> renderPromotionItem(item, isLast)
            }
        }
    }

    // Looks up a required child of an inflated item and fails with the missing id's name.
    private fun findRequiredTextView(view: View, id: Int): TextView =
        ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

    private fun renderProductItem(item: ProductItem, isLast: Boolean) {
        // The container is passed as parent without attaching, so the row gets
        // LinearLayout.LayoutParams, which the margin code casts to. The row is added explicitly
        // at the end.
        val view = popup.layoutInflater.inflate(
            ContentLayoutIds.quick_checkout_product_item,
            popup.binding.containerLinear,
            false
        )

        val productCount = findRequiredTextView(view, ResourceIds.product_count)
        val productName = findRequiredTextView(view, ResourceIds.product_name)
        val productPrice = findRequiredTextView(view, ResourceIds.product_price)
        // The row's root must be a ConstraintLayout; any other root makes this cast throw.
        val root = view as ConstraintLayout

        productName.text = item.name

        val type = item.type
        val price = item.price
        val count = item.count

        // For example, Normal with count 3 shows "x3" and the price. Normal with count 0 shows the
        // sold-out string in cms_color_black_40. ProductGift shows the gift tag with either the
        // price or sold-out, depending on count. Other types get only the name.
        when {
            type == ItemType.Normal && count > 0 -> {
                productCount.text = "x$count"
                productCount.setBackgroundColor(Color.parseColor("#F0F0F0"))
                productPrice.setTextColor(popup.requireContext().getColor(ColorResIds.black))
                MelnoLorOrderInfoPopup.setPrice(productPrice, price, false)
            }
            // Reached by Normal items with count 0 or below. The count text is left as inflated.
            type == ItemType.Normal -> {
                productCount.setBackgroundColor(
                    popup.requireContext().getColor(ColorResIds.white)
                )
                productPrice.setTextColor(
                    popup.requireContext().getColor(ColorRes.cms_color_black_40)
                )
                productPrice.text = popup.requireContext().getString(StringIds.salepage_sale_out)
            }
            type == ItemType.ProductGift -> {
                productCount.text =
                    popup.getString(StringIds.quick_checkout_info_popup_gift_tag)
                if (count > 0) {
                    productPrice.setTextColor(
                        popup.requireContext().getColor(ColorResIds.black)
                    )
                    MelnoLorOrderInfoPopup.setPrice(productPrice, price, false)
                } else {
                    productPrice.setTextColor(
                        popup.requireContext().getColor(ColorRes.cms_color_black_40)
                    )
                    productPrice.text =
                        popup.requireContext().getString(StringIds.salepage_sale_out)
                }
            }
        }

        // The margin is set on the params before addView, so only the gap below a row changes and
        // the last row sits flush.
        if (!isLast) {
            (root.layoutParams as LinearLayout.LayoutParams).apply {
                // Converting 8dp through the display metrics keeps the gap the same physical size
                // at every screen density.
                bottomMargin = DensityUtils.dpToPx(
                    8f,
                    root.resources.displayMetrics
                )
            }
        }
        popup.binding.containerLinear.addView(root)
    }

    private fun renderPromotionItem(item: TotalPriceFreeGift, isLast: Boolean) {
        val view = popup.layoutInflater.inflate(
            ContentLayoutIds.quick_checkout_promotion_free_gift,
            popup.binding.containerLinear,
            false
        )

        val priceTitle = findRequiredTextView(view, ResourceIds.promotion_condition_title)
        val promotionTitle = findRequiredTextView(view, ResourceIds.promotion_discount_title)
        val root = view as ConstraintLayout
        val matched = item.isMatched
        val conditionTitle = item.conditionTitle

        // The matched and unmatched strings both take conditionTitle as a format argument. Only
        // the text and the discount title's color differ.
        if (matched) {
            priceTitle.text = popup.getString(
                StringIds.quick_checkout_reach_price_free_gift_match_condition,
                conditionTitle
            )
            promotionTitle.setTextColor(
                popup.requireContext().getColor(ColorResIds.black)
            )
        } else {
            priceTitle.text = popup.getString(
                StringIds.quick_checkout_reach_price_free_gift_non_match_condition,
                conditionTitle
            )
            promotionTitle.setTextColor(
                popup.requireContext().getColor(ColorRes.cms_color_black_40)
            )
        }

        promotionTitle.text = item.discountTitle

        if (!isLast) {
            (root.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = DensityUtils.dpToPx(
                    8f,
                    root.resources.displayMetrics
                )
            }
        }
        popup.binding.containerLinear.addView(root)
    }

    /**
     * Counts rows, not quantities. For example, normal products with counts 3 and 1 give 2, while
     * gifts, sold-out products and promotions add nothing.
     */
    private fun updateProductCount(items: List<CheckoutItem>) {
        val totalCount = items
            .asSequence()
            .filterIsInstance<ProductItem>()
            .filter { it.type == ItemType.Normal && it.count > 0 }
            .count()
        popup.binding.textQuaternary.text =
            popup.getString(StringIds.quick_checkout_info_popup_product_count, totalCount.toString())
    }
}
