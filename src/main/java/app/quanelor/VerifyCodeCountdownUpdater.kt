/*
 * Puts the seconds string from each countdown tick into the verify code "not received" countdown
 * message and shows it in the fragment's countdown text.
 */
package app.quanelor

import app.launch.StringIds
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

internal class VerifyCodeCountdownUpdater(
    private val fragment: VerifyCodeFragment
) : Function1<String, Unit> {

    override fun invoke(seconds: String) {
        fragment.binding.countdownText.text = fragment.requireContext().getString(
            StringIds.forget_member_card_verify_code_not_receive_count_down,
            seconds
        )
    }
}
