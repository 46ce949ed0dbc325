/*
 * Passes the chosen position to the dialog's callback, if one is set, and then dismisses the
 * dialog.
 */
package com.garravio.sdk.wallet

class SelectionDismissAction(private val dialog: CardSwitchBottomSheetFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        dialog.onCardSelected?.invoke(position)
        dialog.dismiss()
    }
}
