/*
 * Ignores the unbind result holder and shows the fragment's popup with the unbind-success title
 * string.
 */
package brivanor.cardmanager.ui

import app.launch.R
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

internal class UnbindSuccessHandler(private val fragment: MemberCardManagerFragment) : (CardUnbindStabilityHolder) -> Unit {
    override fun invoke(it: CardUnbindStabilityHolder) {
        fragment.showMessagePopup(R.string.member_card_manager_unbind_success_popup_title)
    }
}
