/*
 * Ignores the activity it receives, clears instalmentSelection and then refreshes, so the refresh
 * always starts with no selection.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity

class ResetPasscodeHandler(
    val viewModel: CreditCardManageFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        viewModel.instalmentViewModel.instalmentSelection.value = null
        viewModel.instalmentViewModel.refresh()
    }
}
