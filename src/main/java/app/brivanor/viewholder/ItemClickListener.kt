/*
 * Forwards a row click to the holder's onItemClick, read at click time, and casts the bound data
 * to VipMemberMenu.
 */
package app.brivanor.viewholder

import android.view.View
import zenmetix.DeliveryItemData
import zenmetix.VipMemberMenu

class ItemClickListener(
    private val holder: BrivaNorItemViewHolder,
    private val data: DeliveryItemData,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        holder.onItemClick?.invoke(data as VipMemberMenu)
    }
}
