package shoppingcart.coupon.item

import androidx.recyclerview.widget.DiffUtil
import coupondata.CouponWrapper

/** Diff of two coupon selector lists: same row when view type and content match (rows are data classes). */
class ItemDiffCallback(private val oldItems: List<CouponWrapper>, private val newItems: List<CouponWrapper>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].viewType == newItems[newItemPosition].viewType
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]
}
