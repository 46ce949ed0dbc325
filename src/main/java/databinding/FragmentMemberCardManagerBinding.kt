/*
 * Inflates the member-card list layout and finds its card list and bind-card button by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R

/** Views of the member-card list (layout fragment_member_card_manager). */
class FragmentMemberCardManagerBinding(val root: View) {
    val cardList: RecyclerView = root.requireViewById<RecyclerView>(R.id.card_list)
    val bindMemberCard: TextView = root.requireViewById<TextView>(R.id.bind_member_card)

    companion object {
        // The inflater attaches here: with attach true it returns the parent, which then becomes
        // root and is the view searched for the ids.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentMemberCardManagerBinding(inflater.inflate(R.layout.fragment_member_card_manager, parent, attach))
    }
}
