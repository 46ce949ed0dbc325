/*
 * Deletes the last character of the passcode only if it holds one to five characters; in every
 * other case it stays unchanged.
 */
package com.garravio.sdk.wallet

import wallet.PinEntryViewModel

class PinRemoveLastAction(private val viewModel: PinEntryViewModel) : () -> Unit {
    override fun invoke() {
        val passcode = viewModel.passcode
        val currentValue = passcode.value
        if (!currentValue.isNullOrEmpty() && currentValue.length < 6) {
            passcode.value = currentValue.dropLast(1)
        }
    }
}
