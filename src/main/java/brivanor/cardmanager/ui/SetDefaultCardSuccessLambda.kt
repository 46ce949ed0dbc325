/*
 * Ignores its argument, shows a short toast confirming that the default card was set, and then
 * asks the fragment's view model to reload the card list. The fragment must be attached, since
 * requireContext throws otherwise.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import android.widget.Toast
import app.launch.StringIds

class SetDefaultCardSuccessLambda(
    private val fragment: MemberCardManagerFragment
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val context = fragment.requireContext()
        Toast.makeText(
            context,
            fragment.requireContext().getString(StringIds.member_card_manager_set_default_card_success),
            Toast.LENGTH_SHORT
        ).show()
        val vm: CardManagerViewModel = fragment.viewModel
        vm.reloadCards()
    }
}
