/*
 * Dialog button handler that finishes the fragment's host activity, doing nothing when the
 * fragment has no activity.
 */
package referee2

import android.content.DialogInterface
import com.torlanix.settings.referee.LocationRefereeListFragment

class FinishActivityClickListener(private val fragment: LocationRefereeListFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = fragment.activity
        activity?.finish()
    }
}
