package ui

import android.widget.Toast
import app.launch.StringIds
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import sidebarui.SidebarLoadState

/** Tells the member when the second column's brands could not be loaded. */
class FragmentStatusHandler(private val fragment: MultiLayerNavigationFragment) : (SidebarLoadState) -> Unit {
    override fun invoke(state: SidebarLoadState) {
        if (state is SidebarLoadState.Failed) Toast.makeText(fragment.requireContext(), StringIds.alert_system_busy, Toast.LENGTH_SHORT).show()
    }
}
