/*
 * Reacts to a pay request for the sheet. An ActionHandler activity is first told to retry. If the
 * action is not Dismiss and both containers are gone, the activity is also asked to handle the
 * TelriNex target. When neither container is visible, the method returns early, notifying the
 * panel that the activity is hidden unless the request animates. Otherwise, a resumed panel
 * applies the action as its mode and refreshes.
 */
package app.telrinex.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torlanix.ActionController
import com.torlanix.ActionHandler

class SheetStateHandler(private val fragment: StatusPanelController) : (EasyWalletPayRequest) -> Unit {

    override fun invoke(request: EasyWalletPayRequest) {
        val activity = fragment.activity

        if (activity is ActionHandler) {
            activity.onRetry()
        }

        when {
            request.action != SheetAction.Dismiss && fragment.binding.run {
                progressContainer.isGone && detailContainer.isGone
            } && activity is ActionHandler -> {
                activity.handleAction(ActionController.Target.TelriNex)
            }
        }

        // !isVisible also counts invisible containers, so this can return even when handleAction
        // was skipped above.
        if (activity is ActionHandler && fragment.binding.run {
            !progressContainer.isVisible && !detailContainer.isVisible
        }) {
            if (!request.animate) {
                fragment.notifyActivityHidden()
            }
            return
        }

        if (fragment.isResumed) {
            fragment.setMode(request.action)
            fragment.viewModel.refresh()
        }
    }
}
