/*
 * Shows the unbind-success popup for an UnbindSuccessPopupEvent, naming the unbound card, its code
 * and its remaining points, with a confirm action bound to the fragment.
 */
package brivanor.cardmanager.ui

import app.launch.StringIds
import app.util.PointFormatter
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup
import java.math.BigDecimal

class UnbindSuccessPopupLambda(
    val fragment: MemberCardManagerFragment,
) : Function1<UnbindSuccessPopupEvent, Unit> {
    override fun invoke(state: UnbindSuccessPopupEvent) {
        // A card with null points is shown as zero, because BigDecimal.ZERO is passed to
        // PointFormatter in its place.
        MemberCardOperationSuccessPopup.Factory.newInstance(
            fragment.requireContext().getString(StringIds.member_card_manager_unbind_success_popup_title),
            fragment.requireContext().getString(
                StringIds.member_card_manager_unbind_success_popup_message,
                state.unboundCard.cardName,
                state.unboundCard.cardCode,
                PointFormatter.format(state.unboundCard.point ?: BigDecimal.ZERO),
            )
        ).apply {
            // Only the confirm listener is set; cancelListener is set to null, as in the
            // transfer-success popup.
            val dialog = UnbindSuccessAction(fragment, this)
            confirmListener = dialog
            cancelListener = null
        }.show(fragment.parentFragmentManager, "MemberCardOperationSuccessPopup")
    }
}
