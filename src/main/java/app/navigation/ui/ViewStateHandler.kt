package app.navigation.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import navigation.SidebarRefereeInfo

// Shows the received referee info on the fragment.
class ViewStateHandler(
    val fragment: MultiLayerNavigationFragment,
) : (SidebarRefereeInfo?) -> Unit {
    override fun invoke(refereeInfo: SidebarRefereeInfo?) {
        // A null referee info throws here instead of being skipped.
        fragment.onRefereeClick(refereeInfo!!)
    }
}
