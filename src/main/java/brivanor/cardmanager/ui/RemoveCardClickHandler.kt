/*
 * Handles a tap on a card's remove action by choosing between two confirmation popups. If the
 * Remove operation's wrapper allows points transfer and the card has points enabled, it shows
 * UnbindAndTransferPointMemberCardPopup. That popup gets the card's points and the default card's
 * code and title, and its buttons launch unbind calls in the view model's scope. Otherwise it
 * shows a plain NormalCustomPopup whose buttons get separate action objects. Everything runs
 * inside the view model's runOperationIfValid for the Remove type.
 */
package brivanor.cardmanager.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.launch.StringIds
import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import com.torlanix.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup
import java.math.BigDecimal
import kotlinx.coroutines.launch

internal class RemoveCardClickHandler(
    private val fragment: MemberCardManagerFragment
) : (MemberCardItem) -> Unit {

    override fun invoke(card: MemberCardItem) {
        // Whether the block runs at all is decided by runOperationIfValid for the Remove operation
        // type.
        CardManagerViewModel.runOperationIfValid(
            fragment.viewModel,
            MembershipCardOperationType.Remove,
        ) {
            val wrapper = fragment.viewModel.getOperationWrapper(MembershipCardOperationType.Remove)
            // All three must hold. For example, a null wrapper, or a card with pointsEnabled
            // false, falls through to the plain confirmation popup.
            if (wrapper != null &&
                wrapper.isPointsTransfer &&
                card.pointsEnabled
            ) {
                val defaultCard = fragment.viewModel.findDefaultCard()

                val popup = UnbindAndTransferPointMemberCardPopup().apply {
                    arguments = Bundle().apply {
                        // Null points become BigDecimal.ZERO, so the popup always receives a value
                        // under arg_point.
                        putSerializable(
                            "arg_point",
                            card.points ?: BigDecimal.ZERO
                        )
                        // With no default card, both the code and the title are passed as empty
                        // strings.
                        putString(
                            "arg_card_code",
                            defaultCard?.cardCode ?: ""
                        )
                        putString(
                            "arg_card_title",
                            defaultCard?.cardTitle ?: ""
                        )
                    }

                    // Launches unbindMemberCardAndTransferPoint with error logging off. The popup
                    // dismisses right after the launch, without waiting, and the call continues in
                    // viewModelScope.
                    cancelClickAction = {
                        fragment.viewModel
                            .viewModelScope.launch {
                                unbindMemberCardAndTransferPoint(
                                    logErrors = false,
                                    viewModel = fragment.viewModel,
                                    selectedCard = card,
                                )
                            }
                        this.dismiss()
                    }
                    // Runs UnbindMemberCardCoroutine for the same card with error logging off,
                    // again dismissing without waiting for the result.
                    confirmClickAction = {
                        fragment.viewModel
                            .viewModelScope
                            .launch {
                                UnbindMemberCardCoroutine(
                                    logErrors = false,
                                    viewModel = fragment.viewModel,
                                    card = card,
                                ).run()
                            }
                        this.dismiss()
                    }
                }
                popup.show(
                    fragment.parentFragmentManager,
                    "UnbindAndTransferPointMemberCardPopup",
                )
            } else {
                val popup = NormalCustomPopup.Factory.newInstance(
                    title = fragment.requireContext().getString(StringIds.member_card_manager_unbind_popup_title),
                    positiveBtnText = fragment.requireContext().getString(StringIds.member_card_manager_unbind_popup_confirm_text)
                )
                // The negative button gets a DismissPopupOnConfirm for this popup. The positive
                // button gets a RemoveCardAction holding the fragment, the card and the popup.
                popup.negativeClickAction = DismissPopupOnConfirm(popup)
                popup.positiveClickAction = RemoveCardAction(fragment, card, popup)
                popup.show(
                    fragment.parentFragmentManager,
                    "NormalCustomDialog"
                )
            }
        }
    }
}
