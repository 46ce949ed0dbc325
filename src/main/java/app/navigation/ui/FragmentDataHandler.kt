package app.navigation.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import model.NavigationEvent

// Forwards a received menu event to the fragment.
class FragmentDataHandler(
    val fragment: MultiLayerNavigationFragment,
) : (NavigationEvent?) -> Unit {
    override fun invoke(event: NavigationEvent?) {
        // A null event is dropped without notice.
        if (event != null) {
            fragment.onNavigationEvent(event)
        }
    }
}
