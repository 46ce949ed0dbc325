/*
 * Shows the action button with the item's label and a click listener only when the item has both a
 * non-empty url and a non-empty label, and hides it otherwise.
 */
package app.telrinex.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import shoppingcart.overseas.ShippingClickListener

class ActionButtonBinder(private val fragment: StatusPanelController) : (ActionButtonState.Item) -> Unit {

    override fun invoke(item: ActionButtonState.Item) {
        fragment.binding.actionButton.run {
            if (item.url.isNotEmpty() && item.label.isNotEmpty()) {
                isVisible = true
                text = item.label
                setOnClickListener(ShippingClickListener(1, fragment, item))
            } else {
                // isGone removes the button from layout, so it leaves no empty space.
                isGone = true
            }
        }
    }
}
