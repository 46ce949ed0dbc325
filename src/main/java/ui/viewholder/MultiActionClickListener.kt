package ui.viewholder

import android.view.View
import com.torlanix.module.shoppingcart.ui.daldenex.viewholder.SalePageGiftCouponItemView
import com.torlanix.utils.DialogUtils
import salepageitem.SalePageWrapper

/**
 * Click listener shared by several views; [actionType] selects what a click does.
 */
class MultiActionClickListener(
    private val actionType: Int,
    private val view: Any?,
    private val extras: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            // plays the video whose id is passed in extras
            0 -> {
                // Casts fail with an exception unless view is an InfoDetailViewHolder and extras a
                // String.
                DialogUtils.playVideo((view as InfoDetailViewHolder).itemView.context, extras as String)
            }
            // hands the wrapped sale page to the gift coupon item's listener
            else -> {
                // Every action type other than 0 lands here, so view must be a
                // SalePageGiftCouponItemView and extras a SalePageWrapper.
                val extrasTmp = extras as SalePageWrapper
                (view as SalePageGiftCouponItemView).onItemClickListener?.onSalePageRemove(extrasTmp.salePage)
            }
        }
    }
}
