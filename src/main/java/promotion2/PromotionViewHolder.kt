/*
 * Holds the views and listener of one cart promotion row. Every field starts null and stays null
 * until the adapter fills it, so code that reads any of them has to allow for null.
 */
package promotion2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import cart.CartItemQuantity
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter

/** A promotion row of the cart; the adapter looks up its views and sets [listener]. */
class PromotionViewHolder(itemView: View) : BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView) {
    /**
     * Set by the adapter after the holder is made, so calls through it need a null check.
     */
    @JvmField var listener: SalePageAdapter.SalePageAdapterListener? = null
    @JvmField var promotionTypeTag: TextView? = null
    @JvmField var promotionConditionTitle: TextView? = null
    @JvmField var promotionTitle: TextView? = null
    @JvmField var promotionDiscountTitle: TextView? = null
    @JvmField var promotionDiscountDescription: TextView? = null
    @JvmField var promotionDetail: TextView? = null
    @JvmField var promotionArrow: ImageView? = null
    /**
     * As a ConstraintLayout Group, one visibility change shows or hides all of the views it
     * references together.
     */
    @JvmField var excludeCouponTitleGroup: Group? = null
    @JvmField var viewReason: TextView? = null
}
