package app.cms.viewholder

import android.view.View
import brivanor.cardmanager.ui.MemberCardViewHolder
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

/** A tap on a row's stored value; [kind] 1 is a member card row's, which hands the card's code to its holder's onBarcodeCopy (the card manager's stored-value wallet). */
class StoredValueClickHandler(private val kind: Int, private val holder: Any, private val data: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) (holder as MemberCardViewHolder).onBarcodeCopy?.invoke((data as MemberCardItem).cardCode)
    }
}
