package com.garravio.sdk.wallet

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * The wallet's dialogs: closing one through its close button (app.bundle.SalePageClickListener) opens
 * the wallet's page again when nothing is under it (app.wallet.ui.NavigationHelper.openPage).
 */
open class WalletDialogFragment : DialogFragment() {
    /** Run with the dialog's activity by the click that closes it (app.ui.order.ClickDispatcher), before it is dismissed. */
    var activityCallback: ((FragmentActivity) -> Unit)? = null
}
