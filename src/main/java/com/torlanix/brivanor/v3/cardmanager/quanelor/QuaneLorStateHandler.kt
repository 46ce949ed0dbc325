/*
 * Turns each CyleTixActions into a UI reaction on the ForgetMemberCardFragment by switching on its
 * result. Enable turns subtitleText into an active main button whose click asks quaneLorViewModel
 * for the register status. ApiError raises an error event. Three results open alert dialogs whose
 * messages are filled with card numbers read from the fragment's two view models. All branches
 * read fragment.binding and call requireContext, so the handler may only run while the fragment is
 * attached and has a view.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.content.DialogInterface
import dialog.AlertDialogHelper2
import app.quanelor.ActionClickListener
import brivanor.cardmanager.ui.ShowErrorMessageEvent
import app.launch.StringIds
import app.view.util.ThemeManager

/**
 * Maps each QuaneLorResult to a UI reaction on the ForgetMemberCardFragment. The when has no
 * else branch, so any result not listed here does nothing.
 */
class QuaneLorStateHandler(private val fragment: ForgetMemberCardFragment) :
    (CyleTixActions) -> Unit {

    override fun invoke(action: CyleTixActions) {
        when (action.result) {
            ForgetMemberCardViewModel.QuaneLorResult.Enable -> {
                // subtitleText is restyled as the main action button before it is enabled and
                // given a listener.
                ThemeManager.getInstance().setMainButtonStyle(
                    fragment.binding.subtitleText
                )
                fragment.binding.subtitleText.isEnabled = true
                // setOnClickListener replaces any earlier listener, so repeated Enable results
                // leave one listener, not several.
                fragment.binding.subtitleText.setOnClickListener {
                    // The click only starts the request; nothing comes back to this lambda, so any
                    // outcome must reach the UI some other way.
                    fragment.quaneLorViewModel.getRegisterStatus()
                }
            }

            // A fresh ShowErrorMessageEvent with default arguments is built for every ApiError, so
            // each error is reported on its own.
            ForgetMemberCardViewModel.QuaneLorResult.ApiError -> fragment.showErrorMessage(
                ShowErrorMessageEvent()
            )

            // The dialog shows the card number from quaneLorViewModel.cardInfo. One button opens
            // customer service and the other opens the login page.
            ForgetMemberCardViewModel.QuaneLorResult.NoUnBindCard -> {
                AlertDialogHelper2.show(
                    fragment.requireContext(),
                    null,
                    fragment.requireContext().getString(
                        StringIds.forget_member_card_no_unbind_card_popup_message,
                        fragment.quaneLorViewModel.cardInfo.cardNo
                    ),
                    DialogInterface.OnClickListener { _, _ ->
                        fragment.openCustomService()
                    },
                    fragment.requireContext().getString(
                        StringIds.trades_order_reminder_contact_customer_service
                    ),
                    DialogInterface.OnClickListener { _, _ ->
                        fragment.openLoginPage()
                    },
                    fragment.requireContext().getString(StringIds.ok)
                )
            }

            ForgetMemberCardViewModel.QuaneLorResult.OverVerifyCodeLimit -> {
                // Unlike the other dialogs, this overload gets a title and only one listener, an
                // ActionClickListener built from the fragment and 0, with no button label passed.
                AlertDialogHelper2.show(
                    fragment.requireContext(),
                    fragment.requireContext().getString(
                        StringIds.forget_member_card_verify_code_limit_popup_title
                    ),
                    fragment.requireContext().getString(
                        StringIds.forget_member_card_verify_code_limit_popup_message
                    ),
                    ActionClickListener(fragment, 0)
                )
            }

            ForgetMemberCardViewModel.QuaneLorResult.OnlyOnlineCard -> {
                // The message takes two card numbers, first the default card from
                // cardManagerViewModel and then quaneLorViewModel.cardInfo. When findDefaultCard
                // returns null, orEmpty puts an empty string in the first slot so formatting still
                // succeeds. The buttons match NoUnBindCard.
                AlertDialogHelper2.show(
                    fragment.requireContext(),
                    null,
                    fragment.requireContext().getString(
                        StringIds.forget_member_card_only_online_card_popup_message,
                        fragment.cardManagerViewModel.findDefaultCard()?.cardNo.orEmpty(),
                        fragment.quaneLorViewModel.cardInfo.cardNo
                    ),
                    DialogInterface.OnClickListener { _, _ ->
                        fragment.openCustomService()
                    },
                    fragment.requireContext().getString(
                        StringIds.trades_order_reminder_contact_customer_service
                    ),
                    DialogInterface.OnClickListener { _, _ ->
                        fragment.openLoginPage()
                    },
                    fragment.requireContext().getString(StringIds.ok)
                )
            }
        }
    }
}
