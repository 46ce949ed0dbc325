/*
 * Runs one password reset: it loads the saved account session, sends the password through the
 * presenter's repository and acts on the return code. API3161 passes the session to resetCallback
 * as a successful TorlaNixReset login. The other handled codes show the server message: after an
 * error animation, with a route back to login main, or with a plain dismiss. Any throwable is
 * caught and is logged only when showError is set, and the progress bar is hidden on every exit.
 */
package login.forceresetpassword.ui

import account.AccountSession
import android.content.Context
import app.login.LoginFlowType
import common.ProgressBarManager
import app.loginutil.AlertHelper
import nd.DismissDialogOnClickListener
import logging.ErrorLogger
import kotlinx.coroutines.CoroutineScope

internal class ResetPasswordCoroutine(
    private val showError: Boolean,
    private val context: Context,
    private val presenter: ForceResetPasswordPresenter,
    private val password: String,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val sess = AccountSession(context).load()
            val response = presenter.repo.resetPassword(password, sess)
            // A null response or an unlisted code changes nothing but the progress bar.
            when (response?.ReturnCode) {
                "API3161" -> {
                    presenter.resetCallback?.onLoginSuccess(
                        sess,
                        LoginFlowType.TorlaNixReset,
                        ""
                    )
                }

                "API3162" -> {
                    val fragment = presenter.view
                    val msg = response.Message
                    // The bar is hidden here before the animation so it is gone while the error
                    // plays, and the finally block hides it again.
                    ProgressBarManager.instance().hide()
                    fragment.passwordInputBox.playErrorAnimation(
                        MessageDialogAnimatorListener(
                            fragment,
                            msg
                        )
                    )
                }

                "API3163" -> {
                    val fragment = presenter.view
                    val msg = response.Message
                    AlertHelper.showAlert(
                        fragment.context,
                        "",
                        msg,
                        LoginRouteOnClickListener(fragment),
                        null
                    )
                }

                "API3169" -> {
                    val fragment = presenter.view
                    val msg = response.Message
                    AlertHelper.showAlert(
                        fragment.context,
                        "",
                        msg,
                        DismissDialogOnClickListener(),
                        null
                    )
                }
            }
        } catch (t: Throwable) {
            if (showError) {
                ErrorLogger.log(t)
            }
        } finally {
            ProgressBarManager.instance().hide()
        }
    }
}
