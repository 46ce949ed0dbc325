/*
 * On any launch event, takes the pending pay request from the view model's result event, applies
 * its action as the panel mode and refreshes. Nothing happens when no request is held.
 */
package app.telrinex.ui

import livedata.SingleLiveEvent
import app.launch.LaunchEvent

class ResultRefresher(
    private val fragment: StatusPanelController,
) : (LaunchEvent) -> Unit {

    override fun invoke(event: LaunchEvent) {
        val request = (fragment.viewModel.resultEvent.value as SingleLiveEvent<*>).value as EasyWalletPayRequest?
        if (request != null) {
            fragment.setMode(request.action)
            fragment.viewModel.refresh()
        }
    }
}
