/*
 * Shows an error dialog on the held activity for a WalletErrorResult. Its info is cast to
 * ErrorDialogType, so any other info type throws ClassCastException.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ErrorDialogType
import app.wallet.ui.NavigationHelper
import app.wallet.ui.WalletErrorResult

class DialogResultHandler(
    private val activity: WalletActivity
) : (WalletErrorResult<*>) -> Unit {
    override fun invoke(dialogType: WalletErrorResult<*>) {
        NavigationHelper.showErrorDialog(
            activity,
            dialogType.info as ErrorDialogType,
            dialogType.walletErrorCode
        )
    }
}
