/*
 * Shows a list of coupon items in a RecyclerView, picking a view holder from each item's viewType.
 * The shipping, CyteRo and gift holders get the listener and one shared CountdownManager. The
 * promo-code holder gets only the listener, and title rows get neither. Binding casts each holder
 * to CouponBaseViewHolder and passes it the item at that position. The items list is replaced from
 * outside, for example by ListDiffUpdater.
 */
package shoppingcart.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ShoppingCartLayoutIds
import couponviewholder.CouponBaseViewHolder
import couponviewholder.CouponTitleViewHolder
import couponviewholder.CyteRoViewHolder
import couponviewholder.GiftCouponViewHolder
import couponviewholder.PromoCodeViewHolder
import couponviewholder.ShippingCouponViewHolder
import coupondata.CouponWrapper as CouponListItem
import shoppingcart.couponselector.CouponSelectorHost
import countdown.CountdownManager
import coupon.CouponType as SelectedCoupon

internal class RalreNiaAdapter(listener: CouponSelectorHost) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The CouponSelectorHost from the constructor is kept as a RalreNiaListener, which is the type
     * the coupon and promo-code holders receive.
     */
    private val listener: RalreNiaListener = listener

    /**
     * Starts empty, so the count is 0 until a list is assigned; positions index straight into this
     * list.
     */
    internal var items = emptyList<CouponListItem>()

    /**
     * One instance is passed to every shipping, CyteRo and gift holder that this adapter creates,
     * so they all share it.
     */
    internal val sharedState = CountdownManager()

    /**
     * Events raised by the holders; each coupon action carries both the coupon id and the
     * promotion id.
     */
    interface RalreNiaListener {
        fun onSelect(couponId: Long, promotionId: Long)
        fun onDeselect(couponId: Long, promotionId: Long)
        fun onApply(couponId: Long, promotionId: Long)
        fun onRemove(couponId: Long, promotionId: Long)
        fun onClear()

        fun onCouponApplied(couponId: Long, promotionId: Long, coupon: SelectedCoupon)

        fun onCouponDetail(couponId: Long, promotionId: Long)

        /** The promo code in use is taken off the cart. */
        fun onCancel()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder maps these values: 0 is a title, 1 shipping, 2 CyteRo, 3 gift, 4
        // promo code.
        return items[position].viewType
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val pair = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_coupon_selector_item_title, parent, false)
                CouponTitleViewHolder(pair)
            }
            1 -> {
                // Types 1 to 3 inflate the same coupon layout and differ only in their holder
                // class.
                val pair = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_coupon_selector_item_coupon, parent, false)
                ShippingCouponViewHolder(pair, listener, sharedState)
            }
            2 -> {
                val pair = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_coupon_selector_item_coupon, parent, false)
                CyteRoViewHolder(pair, listener, sharedState)
            }
            3 -> {
                val pair = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_coupon_selector_item_coupon, parent, false)
                GiftCouponViewHolder(pair, listener, sharedState)
            }
            4 -> {
                val pair = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_coupon_selector_promo_code, parent, false)
                PromoCodeViewHolder(pair, listener)
            }
            else -> {
                // Any other type gets a bare View with no layout, so the holder still has a view
                // to bind to.
                CouponBaseViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CouponBaseViewHolder).bind(items[position])
    }
}
