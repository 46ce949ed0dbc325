/*
 * Shows the error dialog for a result's dialog type and wallet error code in the fragment's
 * activity. The fragment must be attached, since requireActivity throws otherwise.
 */
package app.wallet.ui

import app.wallet.ui.NavigationHelper.showErrorDialog
import com.garravio.sdk.wallet.BaseVerifyFragment

internal class DialogResultAction(
    private val fragment: BaseVerifyFragment<*, *>
) : (WalletErrorResult<ErrorDialogType>) -> Unit {

    override fun invoke(result: WalletErrorResult<ErrorDialogType>) {
        val activity = fragment.requireActivity()
        val errorDialogType = result.info
        val walletErrorCode = result.walletErrorCode
        showErrorDialog(activity, errorDialogType, walletErrorCode)
    }
}
