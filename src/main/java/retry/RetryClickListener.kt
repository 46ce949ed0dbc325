package retry

import android.view.View
import com.torlanix.pelsato.newlocation.O2OLocationListFragment
import location.LocationInfo

/** A tap on the store list's header (action 1): the list loads again from [location]. */
class RetryClickListener(private val action: Int, private val fragment: O2OLocationListFragment, private val location: LocationInfo) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.loadLocations(shouldShowLoading = true, currentLocation = location)
    }
}
