/*
 * Waits for an animation to end and then shows an untitled alert with the given message, whose
 * button only dismisses it. ResetPasswordCoroutine uses this so the alert follows the input box's
 * error animation.
 */
package login.forceresetpassword.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import app.loginutil.AlertHelper
import nd.DismissDialogOnClickListener

internal class MessageDialogAnimatorListener(
    private val fragment: ForceResetPasswordFragment,
    private val message: String?,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        AlertHelper.showAlert(
            fragment.context,
            "",
            message,
            DismissDialogOnClickListener(),
            null
        )
    }
}
