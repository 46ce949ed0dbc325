/*
 * Turns a ManageNavigateType value from the manage screen into navigation, with the ManageFragment
 * as the base for each move. Settings, the offline payment screen and credit card management each
 * start a new fragment with NavigationMode.AddStack. Trades history and member cards go through
 * routes built with RouteSource.Manage. Adding a credit card depends on the card options in the
 * wallet state.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import androidx.core.os.bundleOf
import app.wallet.ui.ManageNavigateType
import app.wallet.ui.ManageDestination
import app.wallet.ui.NavigationMode
import walletui.navigate
import wallet.RedirectType
import wallet.RouteSource
import wallet.navigateDest
import wallet.showBottomSheet
import wallet.toRoute

class ManageNavigationFunction(private val receiver: ManageFragment) :
    (ManageNavigateType) -> Unit {
    override fun invoke(type: ManageNavigateType) {
        when (type) {
            ManageNavigateType.PayOffline -> {
                receiver.requireActivity().navigate(
                    PayOfflineFragment(),
                    bundleOf("passcode.destination" to "PayOffline"),
                    NavigationMode.AddStack
                )
            }

            ManageNavigateType.TradesHistory -> {
                receiver.requireActivity().navigateDest(
                    RedirectType.Redirect,
                    ManageDestination.TradesHistory.toRoute(RouteSource.Manage)
                )
            }

            ManageNavigateType.Settings -> {
                receiver.requireActivity().navigate(
                    SettingsFragment(),
                    null,
                    NavigationMode.AddStack
                )
            }

            ManageNavigateType.MemberCards -> {
                receiver.requireActivity().navigateDest(
                    RedirectType.Redirect,
                    ManageDestination.MemberCards.toRoute(RouteSource.Manage)
                )
            }

            ManageNavigateType.CreditCardManage -> {
                receiver.requireActivity().navigate(
                    CreditCardManageFragment(),
                    null,
                    NavigationMode.AddStack
                )
            }

            ManageNavigateType.AddCreditCard -> {
                // A null walletState value and a null option list both give null here, and null
                // counts as empty in the check below.
                val items = receiver.viewModel.walletState.value?.addCardOptions
                // With no options to choose from, the user goes straight to PaymentMethodFragment,
                // and the view model's addCardParam() is passed under "param3". Otherwise the
                // choice is offered in a bottom sheet.
                if (items.isNullOrEmpty()) {
                    receiver.requireActivity().navigate(
                        PaymentMethodFragment(), Bundle().apply {
                            putString("param3", receiver.viewModel.addCardParam())
                        }, NavigationMode.AddStack
                    )
                } else {
                    val dialog = AddCreditCardBottomSheetFragment()
                    dialog.showBottomSheet(receiver.requireActivity().supportFragmentManager, "add.card.bottom.sheet")
                }
            }

            else -> {}
        }
    }
}
