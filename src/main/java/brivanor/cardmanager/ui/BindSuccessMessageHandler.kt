/*
 * Reacts to a card-binding stability event by showing the fragment's bind-success toast; the
 * event's contents are not read.
 */
package brivanor.cardmanager.ui

import app.launch.StringIds
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

class BindSuccessMessageHandler(
    val fragment: MemberCardManagerFragment
) : (CardBindingStability) -> Unit {
    override fun invoke(stability: CardBindingStability) {
        fragment.showToast(StringIds.member_card_manager_bind_card_success_message)
    }
}
