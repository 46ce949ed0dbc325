/*
 * Shows a success popup after a card is bound, offering to move the bound card's points to the
 * current default card. The message is built from both cards, and the confirm and dismiss
 * listeners are set before the popup is shown on the parent fragment manager.
 */
package brivanor.cardmanager.ui

import app.launch.StringIds
import app.util.PointFormatter
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup
import java.math.BigDecimal

class BindSuccessPopupHandler(val fragment: MemberCardManagerFragment) : (BindSuccessPopupEvent) -> Unit {
    override fun invoke(cardItem: BindSuccessPopupEvent) {
        val viewModel = fragment.viewModel
        val externalDefaultCard = viewModel.findDefaultCard()
        // A bound card with no point value is shown as zero points; a null default card leaves
        // every title and code slot as an empty string.
        MemberCardOperationSuccessPopup.newInstance(
            fragment.requireContext().getString(StringIds.member_card_manager_bind_card_success_popup_title),
            fragment.requireContext()
                .getString(
                    StringIds.member_card_manager_bind_card_success_popup_message,
                    PointFormatter.format(cardItem.lastBoundCard.point ?: BigDecimal.ZERO),
                    externalDefaultCard?.title ?: "",
                    externalDefaultCard?.cardCode ?: "",
                    externalDefaultCard?.title ?: ""
                )
        ).apply {
            confirmListener = ConfirmTransferLambda(fragment, cardItem.lastBoundCard, externalDefaultCard, this)
            dismissListener = PopupDismissAction(this)
        }.show(fragment.parentFragmentManager, "MemberCardOperationSuccessPopup")
    }
}
