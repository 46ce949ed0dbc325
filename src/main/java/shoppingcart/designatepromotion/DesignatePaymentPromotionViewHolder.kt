/*
 * Fills a container with one DesignatePromotionItemView row per promotion in a
 * DesignatePaymentPromotionWrapper. With more than two promotions it shows a count title and an
 * expand icon, and makes the whole item toggle through ExpandClickListener. It also restores the
 * expanded or collapsed state stored on the wrapper. Each row's detail button reports its
 * promotion id to the listener through DetailClickAction. ExpandClickListener and
 * ShowChildrenAction use expandIcon, listContainer and wrapper directly.
 */
package shoppingcart.designatepromotion

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter
import app.resources.IdRes2
import app.resources.StringResources
import app.util.viewLazy

internal class DesignatePaymentPromotionViewHolder(
    itemView: View,
    val listener: SalePageAdapter.SalePageAdapterListener,
) : BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView) {

    private val context: Context = itemView.context

    private val titleView by viewLazy<TextView>(IdRes2.designate_promotion_expandable_title, itemView)

    internal val expandIcon by viewLazy<TextView>(IdRes2.expandable_icon, itemView)

    internal val listContainer by viewLazy<LinearLayout>(IdRes2.designate_promotion_list_container, itemView)

    /**
     * The last bound wrapper; the expand flag lives on it, so the state survives rebinding.
     */
    internal var wrapper: DesignatePaymentPromotionWrapper? = null

    override fun bind(cartItemQuantity: CartItemQuantity) {
        // The cast throws if a different CartItemQuantity is bound here.
        val wrapper = cartItemQuantity as DesignatePaymentPromotionWrapper
        this.wrapper = wrapper
        // Rows are rebuilt on every bind, because a recycled holder still holds the previous
        // item's rows.
        listContainer.removeAllViews()
        val size = wrapper.items.size
        wrapper.items.run {
            // More than two promotions are shown as an expandable list
            if (size > 2) {
                titleView.isVisible = true
                expandIcon.isVisible = true
                titleView.text = context.getString(StringResources.shoppingcart_designate_promotion_number_hint, size.toString())
                forEach { item ->
                    listContainer.addView(DesignatePromotionItemView(context).apply {
                        setData(item)
                        setOnDetailClickListener(DetailClickAction(this@DesignatePaymentPromotionViewHolder, item))
                    })
                }
                itemView.setOnClickListener(ExpandClickListener(this@DesignatePaymentPromotionViewHolder))
                // Newly added rows are visible; collapse hides them and resets the icon and flag.
                if (wrapper.isExpanded) {
                    listContainer.children.forEach { it.isVisible = true }
                } else {
                    collapse()
                }
            } else {
                titleView.isVisible = false
                expandIcon.isVisible = false
                forEach { item ->
                    listContainer.addView(DesignatePromotionItemView(context).apply {
                        setData(item)
                        setOnDetailClickListener(DetailClickAction(this@DesignatePaymentPromotionViewHolder, item))
                    })
                }
            }
        }
    }

    internal fun collapse() {
        // Rotation 0 undoes the 180 set on expand, and the rows are hidden at once, with no
        // transition.
        expandIcon.animate().rotation(0F).setDuration(250).start()
        wrapper?.isExpanded = false
        listContainer.children.forEach { it.isVisible = false }
    }
}
