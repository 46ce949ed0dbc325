package ui

import android.view.View
import com.torlanix.navigationpage.R
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

/** Shows the progress bar while the second column's brands load. */
class SidebarLoadingHandler(private val fragment: MultiLayerNavigationFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.view?.findViewById<View>(R.id.sidebar_progress_bar)?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
