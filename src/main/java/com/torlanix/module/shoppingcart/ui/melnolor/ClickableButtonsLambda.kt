/*
 * Sets whether three popup text views are clickable from a ButtonsState: primary controls
 * textSecondary, secondary controls textStatus, and tertiary controls textDetail.
 */
package com.torlanix.module.shoppingcart.ui.melnolor

internal class ClickableButtonsLambda(private val popup: MelnoLorOrderInfoPopup) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = value as MelnoLorViewModel.ButtonsState
        val binding = popup.binding
        binding.textSecondary.isClickable = state.primary
        binding.textStatus.isClickable = state.secondary
        binding.textDetail.isClickable = state.tertiary
    }
}
