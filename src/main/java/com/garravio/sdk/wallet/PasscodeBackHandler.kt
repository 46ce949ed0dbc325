/*
 * Back action for the passcode screen, chosen from the view model's flowData. When
 * isFromRestricted is true, it pops the stack and adds ManageFragment. Otherwise, including when
 * flowData is null, it replaces the screen with PayOfflineFragment and passes the destination name
 * under "passcode.destination", or null if there is none.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode

class PasscodeBackHandler(
    val fragment: BrivaNorViewModelV3,
    val backCallback: OnBackPressedCallback
): () -> Unit {
    override fun invoke() {
        val flowData = fragment.viewModelLazy.value.flowData
        if (flowData?.isFromRestricted == true) {
            NavigationHelper.navigate(
                fragment.requireActivity(),
                fragment = ManageFragment(),
                navigationMode = NavigationMode.PopStackAndAdd
            )
        } else {
            // This callback is disabled first, so it stops intercepting back presses once the
            // screen is replaced.
            backCallback.isEnabled = false
            NavigationHelper.navigate(
                fragment.requireActivity(),
                fragment = PayOfflineFragment(),
                args = Bundle().apply {
                    putString(
                        "passcode.destination",
                        fragment.viewModelLazy.value.flowData?.destinationWithCode?.name
                    )
                },
                navigationMode = NavigationMode.Replace
            )
        }
    }
}
