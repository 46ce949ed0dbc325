package quanelor

import app.launch.StringIds
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

/** Shows the seconds left before the code can be asked for again. */
class VoiceCountdownTick(private val fragment: VerifyCodeFragment) : (String) -> Unit {
    override fun invoke(seconds: String) {
        fragment.binding.verifyCodeCountdownTimer.text =
            fragment.getString(StringIds.forget_member_card_verify_code_not_receive_count_down, seconds)
    }
}
