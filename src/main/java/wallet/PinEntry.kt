/*
 * Gives the passcode entry view model a second name, PinEntryViewModel.
 */
package wallet

typealias PinEntryViewModel = app.wallet.ui.PasscodeEnterViewModel
