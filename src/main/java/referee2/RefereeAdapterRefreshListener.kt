/*
 * Dialog button handler that closes the dialog, then copies the fragment's selected position into
 * its adapter and redraws every row.
 */
package referee2

import android.content.DialogInterface
import com.torlanix.settings.referee.LocationRefereeListFragment

class RefereeAdapterRefreshListener(private val fragment: LocationRefereeListFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.mAdapter.selectedPosition = fragment.selectedPosition
        fragment.mAdapter.notifyDataSetChanged()
    }
}
