package quanelor

import android.view.View
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

/** The voice countdown is over: the send buttons are enabled again (voice only where it is offered). */
class VoiceCountdownFinish(private val fragment: VerifyCodeFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.verifyCodeCountdownTimer.visibility = View.GONE
        VerifyCodeFragment.setEnabledStyle(fragment.binding.resendVerifyCodeBtn)
        if (fragment.isVoiceEnabled) VerifyCodeFragment.setEnabledStyle(fragment.binding.verifyCodeByVoiceBtn)
    }
}
