/*
 * Chooses one of three responses to a forgotten member card bind result, based on its success and
 * fail counts. With no successes it shows a failure popup whose positive button only dismisses it.
 * With successes and no failures it shows a toast and navigates back. With a mix it shows a
 * summary popup that carries both counts.
 */
package app.quanelor

import android.os.Bundle
import android.widget.Toast
import app.launch.StringIds
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment
import com.torlanix.brivanor.v3.dialog.BindForgottenMemberCardSuccessPopup
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class BindCardResultHandler(val fragment: ForgottenMemberCardBindFragment) : Function1<app.quanelor.BindForgottenMemberCardsResult, Unit> {
    override fun invoke(res: app.quanelor.BindForgottenMemberCardsResult) {
        val s = res.successCount
        // Checked first, so zero successes shows the failure popup even when failCount is also
        // zero.
        if (s == 0) {
            val popup = NormalCustomPopup.newInstance(
                fragment.requireContext().getString(StringIds.member_card_manager_bind_card_fail_popup_title),
                fragment.requireContext().getString(StringIds.member_card_manager_bind_card_fail_popup_message),
            )
            popup.negativeClickAction = null
            popup.positiveClickAction = { popup.dismiss() }
            popup.show(fragment.parentFragmentManager, "NormalCustomPopup")
        } else {
            val f = res.failCount
            if (f == 0) {
                Toast.makeText(fragment.requireContext(),
                    fragment.requireContext().getString(StringIds.member_card_manager_bind_card_success_message),
                    Toast.LENGTH_LONG).show()
                fragment.viewModel.navigateBack()
            } else {
                val p = BindForgottenMemberCardSuccessPopup()
                val args = Bundle()
                // Counts are passed as strings, so 3 bound and 1 failed puts "3" and "1" under the
                // two keys.
                args.putString("arg_success_count", s.toString())
                args.putString("arg_fail_count", f.toString())
                p.setArguments(args)
                val dismissAction = { p.dismiss() }
                val refreshAction: Function0<Unit> = {
                    p.dismiss()
                    fragment.viewModel.navigateBack()
                }
                // Confirm dismisses the popup and leaves the screen; cancel only dismisses it and
                // stays.
                p.confirmListener = refreshAction
                p.cancelListener = dismissAction
                p.show(fragment.parentFragmentManager, "BindForgottenMemberCardSuccessPopup")
            }
        }
    }
}
