/*
 * Runs the password screen's requests and reports each result through the LoginCallbacks delegate:
 * password login, reset through multi-factor fields, and a phone verification status check.
 * Coroutines run in scope on the main dispatcher under one Job, so cancelJob cancels every
 * launched login together. A successful reset, or a password that must be changed, routes to the
 * forced reset screen and finishes the current activity.
 */
package app.dialog

import androidx.annotation.VisibleForTesting
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.MultiFactorAuthField
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import m4.CompositeDisposableHelper
import rxhelper.ObserverFactory
import app.member.AfterLoginHelper
import ae.LoginFormHolder
import app.login2.AlertOkAction
import app.verify.VerifyType
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordRouteData
import com.torlanix.nineyirouter.Router
import router.LoginRoutes

class LoginPasswordPresenterImpl(
    val mAfterLoginHelper: AfterLoginHelper,
    val mLoginPasswordDelegate: LoginCallbacks,
    val repo: CyleTixRow,
    val mCompositeDisposableHelper: CompositeDisposableHelper,
    val loginManager: LoginFormHolder
) {
    /**
     * Set true by the resend dialog and false on password submit; read only when updateState is
     * called.
     */
    var isLoggingIn = false

    var isFromResetFlow = false

    private val mUniqueId: String = androidx.compose.ui.graphics.vector.a_2.b()

    /**
     * A plain Job rather than a supervisor, so an uncaught exception in one launched coroutine
     * cancels the job and with it the whole scope.
     */
    private val job: CompletableJob = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * private API: test purpose only
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun checkResetPasswordVerifyStatus() {
        // The subscription goes into the composite helper so it is disposed together with the
        // other subscriptions held there.
        mCompositeDisposableHelper.add(com.google.android.exoplayer2.source.w_2.a(
            TorlaNixApiClient.instance.loginService.getPhoneDialVerifyStatus("ResetPassword"),
            "getPhoneDialVerifyStatus(...)"
        )
            .subscribeWith(ObserverFactory.create { loginReturnCode: LoginReturnCode ->
                mLoginPasswordDelegate.onDismiss()

                val returnCode = loginReturnCode.ReturnCode
                // API3041 and API3042 both update the state, API3049 shows the message, and any
                // other code leaves only the earlier dismiss.
                when {
                    returnCode == "API3041" -> {
                        mLoginPasswordDelegate.updateState(loginReturnCode.Data, isLoggingIn, isFromResetFlow)
                    }

                    returnCode == "API3042" -> {
                        mLoginPasswordDelegate.updateState(loginReturnCode.Data, isLoggingIn, isFromResetFlow)
                    }

                    loginReturnCode.ReturnCode == "API3049" -> {
                        mLoginPasswordDelegate.showError(loginReturnCode.Message)
                    }
                }
            }))
    }

    /**
     * Logs the member in with the password typed; success stores the member id and tells the
     * screen, and a password that must be changed opens the forced reset in place of the screen.
     */
    suspend fun tryToLogin(password: String, accountSession: account.AccountSession?) {
        mLoginPasswordDelegate.showProgress()
        val result = runCatching { repo.login(password, accountSession) }
        // runCatching also catches cancellation, so this check stops the coroutine before any UI
        // call if the job was cancelled during the request.
        currentCoroutineContext().ensureActive()
        mLoginPasswordDelegate.hideProgress()
        val response = result.getOrNull()
        when {
            // Success also needs non-empty Data, which is passed to onLoggedIn; API0001 with empty
            // Data falls through to showError with the response message.
            response?.ReturnCode == "API0001" && !response.Data.isNullOrEmpty() -> {
                mAfterLoginHelper.onLoggedIn(response.Data)
                mLoginPasswordDelegate.onSuccess()
            }
            response?.ReturnCode == RESET_PASSWORD -> openForceReset()
            // Any other code shows the server message; when no response came back, the exception's
            // message is shown, or an empty string.
            response != null -> mLoginPasswordDelegate.showError(response.Message.orEmpty())
            else -> mLoginPasswordDelegate.showError(result.exceptionOrNull()?.message.orEmpty())
        }
    }

    /** A member who forgot the password sends the fields typed in the popup; the shop's yes opens the forced reset. */
    suspend fun tryToLoginWithAuthFields(fields: List<MultiFactorAuthField>) {
        mLoginPasswordDelegate.showProgress()
        val result = runCatching { repo.resetPasswordMultiFactorAuth(fields) }
        currentCoroutineContext().ensureActive()
        mLoginPasswordDelegate.hideProgress()
        val response = result.getOrNull()
        when {
            response?.ReturnCode == "API0001" -> {
                // Set before routing; nothing in this class sets it back to false.
                isFromResetFlow = true
                openForceReset()
            }
            response != null -> mLoginPasswordDelegate.showError(response.Message.orEmpty())
            else -> mLoginPasswordDelegate.showError(result.exceptionOrNull()?.message.orEmpty())
        }
    }

    private fun openForceReset() {
        val phone = repo.phone
        Router.instance.build(LoginRoutes.routingForceResetPasswordFragment)
            .addExtra(ForceResetPasswordRouteData(phone.countryCode, phone.areaCode, phone.phoneNumber, VerifyType.SMS.value))
            .addExtra(AlertOkAction)
            .navigate(mAfterLoginHelper.activity, null)
        // Navigation is started before finish, so the activity used to start it is still alive.
        mAfterLoginHelper.activity.finish()
    }

    fun cancelJob() = job.cancel()

    companion object {
        /** The member's password must be changed before the member logs in. */
        const val RESET_PASSWORD = "API3045"
    }
}
