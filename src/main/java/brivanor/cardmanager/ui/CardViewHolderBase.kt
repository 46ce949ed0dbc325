/*
 * Base view holder whose bind does nothing unless a subclass overrides it.
 */
package brivanor.cardmanager.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

abstract class CardViewHolderBase(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(data: MemberCardItem) {}
}
