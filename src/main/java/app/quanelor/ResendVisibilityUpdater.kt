/*
 * Runs when the countdown ends, hiding the countdown text and showing the resend view on the
 * verify code screen.
 */
package app.quanelor

import android.view.View
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

internal class ResendVisibilityUpdater(
    private val fragment: VerifyCodeFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.binding.countdownText.visibility = View.GONE
        fragment.binding.resendView.visibility = View.VISIBLE
    }
}
