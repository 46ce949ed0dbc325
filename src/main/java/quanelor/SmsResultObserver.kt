package quanelor

import android.view.View
import androidx.lifecycle.Observer
import app.launch.StringIds
import app.quanelor.ResendVisibilityUpdater
import app.quanelor.VerifyCodeCountdownUpdater
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel.QuaneLorResult
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import dialog.AlertDialogHelper2

/** The code was sent again by SMS: code entry shows again with a new countdown before the next resend. */
class SmsResultObserver(private val fragment: VerifyCodeFragment) : Observer<QuaneLorResult> {
    override fun onChanged(value: QuaneLorResult) {
        if (value != QuaneLorResult.Enable) return showSendResult(fragment, value)
        with(fragment.binding) {
            verifyWayLayout.visibility = View.GONE
            verifyCodeInputLayout.visibility = View.VISIBLE
            resendView.visibility = View.GONE
            countdownText.visibility = View.VISIBLE
        }
        fragment.timerViewModel.startCountdown(VerifyCodeCountdownUpdater(fragment), ResendVisibilityUpdater(fragment))
    }
}

/** A code that could not be sent: the send limit popup, or that the process was interrupted. */
internal fun showSendResult(fragment: VerifyCodeFragment, result: QuaneLorResult) {
    val context = fragment.requireContext()
    if (result == QuaneLorResult.OverVerifyCodeLimit) {
        AlertDialogHelper2.show(context, context.getString(StringIds.forget_member_card_verify_code_limit_popup_title),
            context.getString(StringIds.forget_member_card_verify_code_limit_popup_message), null)
    } else {
        AlertDialogHelper2.show(context, message = context.getString(StringIds.forget_member_card_proccess_interrupt))
    }
}
