/*
 * Registers itself on creation and settles each back press by action: ignore it, ask the cart page
 * to go back, or leave when the page can't.
 */
package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import navigationbar.ActionType
import viewmodel.CartViewModel

/** Back handling of the web cart, following the [action] the cart page last set. */
class BackPressedCallback(
    private val viewModel: CartViewModel,
    private val dispatcher: OnBackPressedDispatcher,
) : OnBackPressedCallback(true) {
    var action: ActionType = ActionType.JsiBack

    init {
        dispatcher.addCallback(this)
    }

    override fun handleOnBackPressed() {
        when (action) {
            ActionType.Nothing -> Unit
            ActionType.JsiBack -> if (!viewModel.goBack()) leave()
            ActionType.Close -> leave()
        }
    }

    /**
     * Disabling first makes the dispatcher pass this press on instead of back here; enabling again
     * keeps later presses.
     */
    private fun leave() {
        isEnabled = false
        dispatcher.onBackPressed()
        isEnabled = true
    }
}
