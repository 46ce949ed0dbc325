/*
 * View holder for gift coupon rows. It looks up the item view through the viewLazy delegate and
 * attaches the adapter listener once when the holder is built. Each bind then passes only the
 * wrapper to setupUnMappingView.
 */
package app.shoppingcart.viewholder

import android.view.View
import salepageitem.UnmappingSalePageWrapper as GiftCouponWrapper
import app.resources.R
import app.util.viewLazy
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.viewholder.SalePageGiftCouponItemView

class SalePageGiftCouponViewHolder(
    itemView: View,
    listener: SalePageAdapter.SalePageAdapterListener,
) : BaseSalePageAdapter.BaseSalePageViewHolder<GiftCouponWrapper>(itemView) {

    private val giftCouponItemView by viewLazy<SalePageGiftCouponItemView>(
        R.id.shoppingcart_salepage_item_view, itemView
    )

    /**
     * The listener is set here rather than in bind, so recycled holders keep the same listener
     * without reassigning it.
     */
    init {
        giftCouponItemView.onItemClickListener = listener
    }

    override fun bind(wrapper: GiftCouponWrapper) {
        giftCouponItemView.setupUnMappingView(wrapper)
    }
}
