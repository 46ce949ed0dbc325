/*
 * Shows an observed IxroRixData page in the fragment's list, or shows the empty view when the page
 * has no items.
 */
package app.ui.ixrorix

import android.view.View
import androidx.lifecycle.Observer
import app.launch.StringIds
import app.util.ToastHelper
import com.torlanix.ixrorix.IxroRixListFragment
import com.torlanix.views.TorlanixEmptyView

class IxroRixHolderObserver(private val fragment: IxroRixListFragment) :
    Observer<IxroRixHolderData> {
    override fun onChanged(t: IxroRixHolderData) {
        if (!t.ixroRixList.isEmpty()) {
            val paging = t.paging

            if (paging != null) {
                val pageIndex = paging.pageIndex
                // A pageIndex of -1 shows the no-more-data toast, but the items are still
                // submitted below.
                if (pageIndex != null && pageIndex == -1) {
                    val activity = fragment.activity
                    // A detached fragment has no activity, so the toast is skipped.
                    if (activity != null) {
                        val message = fragment.getString(StringIds.search_no_more_data)
                        ToastHelper.show(activity, message)
                    }
                }
            }

            fragment.loadingView?.visibility = View.VISIBLE
            fragment.emptyView.hide()
            // The list is submitted and then every row is redrawn.
            fragment.adapter.value.submitList(t.ixroRixList)
            fragment.adapter.value.notifyDataSetChanged()
        } else {
            // An empty list hides the loading view and shows the empty view, leaving the adapter's
            // current items in place.
            fragment.loadingView?.visibility = View.GONE
            fragment.emptyView.visibility = View.VISIBLE
        }
    }
}
