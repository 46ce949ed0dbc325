package com.torlanix.backinstockalert.dialog

// Only what app.ui.callbacks.ViewClickListener calls, which the search result page needs to compile:
// the back-in-stock alert dialog itself is issue 13's (its listener hears the dialog's button).
class BackInStockAlertDialogFragment : androidx.fragment.app.DialogFragment() {
    fun interface Listener { fun onButtonClick() }
    var listener: Listener = Listener {}
}
