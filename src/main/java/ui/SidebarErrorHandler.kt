package ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import events.ActionEvent

/** Runs what the second column asks after a failure, while the page is there. */
class SidebarErrorHandler(private val fragment: MultiLayerNavigationFragment) : (ActionEvent) -> Unit {
    override fun invoke(event: ActionEvent) {
        if (fragment.isAdded) event.handle()
    }
}
