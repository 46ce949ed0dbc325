package salepageitem

import android.view.View
import cart.CartItem
import com.torlanix.module.shoppingcart.ui.daldenex.viewholder.SalePageGiftCouponItemView

/** A tap on a gift coupon row that can't be checked out now ([action] 0, its only one): opens the row's sale page through the row's listener. */
class GiftCouponItemClickListener(
    private val itemView: SalePageGiftCouponItemView,
    private val action: Int,
    private val wrapper: CartItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        itemView.onItemClickListener?.onSalePageClick(wrapper.salePage)
    }
}
