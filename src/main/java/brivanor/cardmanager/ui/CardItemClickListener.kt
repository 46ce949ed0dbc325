package brivanor.cardmanager.ui

import android.view.View
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

class CardItemClickListener(
    private val viewHolder: MemberCardViewHolder,
    private val data: MemberCardItem
) : View.OnClickListener {

    /**
     * Nothing happens when onPointTransferClick is null.
     */
    override fun onClick(v: View?) {
        val holder = viewHolder
        val item = data
        holder.onPointTransferClick?.invoke(item)
    }
}
