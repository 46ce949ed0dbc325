/*
 * Diffs the adapter's current items against a new list, sends the resulting change notifications
 * to the adapter, then stores the new list.
 */
package shoppingcart.coupon

import androidx.recyclerview.widget.DiffUtil
import coupondata.CouponWrapper as CouponListItem
import shoppingcart.coupon.item.ItemDiffCallback

internal class ListDiffUpdater(
        private val adapter: RalreNiaAdapter,
) : (List<CouponListItem>) -> Unit {
    override fun invoke(newItems: List<CouponListItem>) {
        val callback = ItemDiffCallback(adapter.items, newItems)
        val diffResult = DiffUtil.calculateDiff(callback)
        diffResult.dispatchUpdatesTo(adapter)
        // Assigned only after dispatch, so the callback compares against the old list, and the
        // next call diffs against this one.
        adapter.items = newItems
    }
}
