/*
 * Inflates the member-card manager layout with no parent and holds its progress bar, looked up by
 * id when the binding is built; a missing id throws at once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import com.torlanix.R

/** Views of the member-card manager activity (layout activity_member_card_manager). */
class ActivityMemberCardManagerBinding(val root: View) {
    val progressbar: ProgressBar = root.requireViewById<ProgressBar>(R.id.progressbar)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityMemberCardManagerBinding(inflater.inflate(R.layout.activity_member_card_manager, null, false))
    }
}
