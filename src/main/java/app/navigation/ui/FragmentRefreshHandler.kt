package app.navigation.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import events.ActionEvent
import restart.AppRestarter

// Ignores the received event and hands the fragment to AppRestarter.
class FragmentRefreshHandler(
    val fragment: MultiLayerNavigationFragment,
) : (ActionEvent) -> Unit {
    /**
     * The event argument is never read.
     */
    override fun invoke(actionEvent: ActionEvent) {
        AppRestarter.restart(fragment.context)
    }
}
