/*
 * Answers a BackRequest by sending a back press through the hosting activity's dispatcher, as if
 * the user pressed back.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment

internal class BindCardBackHandler(
    private val fragment: MemberBindCardFragment
) : (CardManagerStability.BackRequest) -> Unit {
    override fun invoke(stability: CardManagerStability.BackRequest) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
