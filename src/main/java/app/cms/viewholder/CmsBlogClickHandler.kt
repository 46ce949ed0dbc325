package app.cms.viewholder

import android.view.View
import brivanor.cardmanager.ui.MemberCardViewHolder
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

/** A tap on a list row; [kind] 1 is the card of a member card row (a card with a barcode), handed to its holder's onCardClick. */
class CmsBlogClickHandler(private val holder: Any, private val data: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) (holder as MemberCardViewHolder).onCardClick?.invoke(data as MemberCardItem)
    }
}
