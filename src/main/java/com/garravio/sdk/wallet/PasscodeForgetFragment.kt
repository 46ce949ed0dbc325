/*
 * Supplies BaseVerifyFragment with a passcode-based VerificationViewModel and a fixed title. After
 * verification it takes the grant code from the GrantResponse and replaces the current screen with
 * BrivaNorViewModelV3.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.wallet.ui.NavigationMode
import walletui.PasscodeUseCase
import app.wallet.ui.ResultBase
import app.wallet.ui.SuccessResult
import app.wallet.ui.UseCaseViewModelFactory
import app.wallet.ui.VerificationViewModel
import walletui.navigate

class PasscodeForgetFragment() : BaseVerifyFragment<SuccessResult, GrantResponse>() {

    /**
     * Activity-scoped. The factory builds PasscodeUseCase from the wallet repository plus the
     * session token and user of the view model behind viewModelLazy.
     */
    private val passcodeViewModel: VerificationViewModel<SuccessResult, GrantResponse> by viewModels(
        { requireActivity() },
        factoryProducer = {
            UseCaseViewModelFactory(PasscodeUseCase(
                requireContext().walletRepo(),
                viewModelLazy.value.sessionToken(),
                viewModelLazy.value.user())
            )
        }
    )

    /**
     * walletName is ignored, so the title is always the same.
     */
    override fun resolveTitle(walletName: String): String {
        return getString(R.string.passcode_forget_title)
    }

    override fun handleVerifyData(data: GrantResponse) {
        val grant = data.grant?.code
        // A response without a grant code does nothing. Replace mode means back navigation does
        // not return to this screen.
        grant?.let {
            requireActivity().navigate(BrivaNorViewModelV3(), Bundle().apply {
                putString("grantCode", grant)
            }, NavigationMode.Replace)
        }
    }

    override fun getVerifyViewModel(): VerificationViewModel<SuccessResult, GrantResponse> = passcodeViewModel

}
