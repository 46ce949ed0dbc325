package app.wallet.ui

import com.garravio.sdk.wallet.WalletVerifyParams

internal class DialogResultAction(
    private val fragment: WalletVerifyParams
) : (WalletErrorResult<ErrorDialogType>) -> Unit {

    /**
     * Both the dialog type and the wallet error code are forwarded so the dialog can show the
     * code.
     */
    override fun invoke(result: WalletErrorResult<ErrorDialogType>) {
        val activity = fragment.requireActivity()
        val errorDialogType = result.dialogType
        val walletErrorCode = result.walletErrorCode
        showErrorDialog(activity, errorDialogType, walletErrorCode)
    }
}
