package app.telrinex.ui

/**
 * A request to the status panel: the mode to show it in, and whether it may slide in now (a request
 * that may not is dropped while the panel is hidden, and the host is told so).
 */
data class EasyWalletPayRequest(val action: SheetAction, val animate: Boolean)
