package com.torlanix.module.login.checksum

import account.AccountSession
import app.login.LoginFlowType
import app.login2.LoginPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import login.social.SocialSignInRegisterRepository
import m4.CompositeDisposableHelper
import nd.ChecksumView

/**
 * The verification code page's logic. A cell phone that registers with the shop is texted a code
 * here; a Facebook or LINE registration request has texted it already ([socialRepository] sends
 * the request again, with the code). A right code goes on: a phone registration to its password,
 * a Facebook or LINE account is registered and logs in.
 */
class LoginChecksumPresenter(
    private val view: ChecksumView,
    val repository: LoginChecksumRepository,
    private val socialRepository: SocialSignInRegisterRepository?,
) {
    private val route = repository.route
    private val disposables = CompositeDisposableHelper()
    private val job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)
    private var session: AccountSession? = null

    fun start(session: AccountSession?) {
        this.session = session
        view.onBind(route.flowType, session)
        view.showHint(route.cellPhone)
        if (socialRepository == null) sendCode() else view.onResendUnavailable()
    }

    /** Texts a new code to the cell phone. */
    fun sendCode() {
        view.showProgress()
        if (socialRepository != null) {
            scope.launch {
                val result = runCatching { socialRegister(null) }
                ensureActive()
                view.hideProgress()
                result.onSuccess { onCodeSent(it.first, it.second) }.onFailure { view.showNetworkError() }
            }
            return
        }
        disposables.add(repository.sendCode().observeOn(AndroidSchedulers.mainThread()).subscribe({
            view.hideProgress()
            onCodeSent(it.returnCode, it.message)
        }, {
            view.hideProgress()
            view.showNetworkError()
        }))
    }

    private fun onCodeSent(code: String?, message: String?) {
        if (code == CODE_SENT) view.onResendUnavailable() else view.showErrorMessage(message.orEmpty())
    }

    /** Checks [code]; a wrong one is cleared and the server's message shows. */
    fun verify(code: String) {
        if (code.isBlank()) {
            view.onVerifyFailed()
            return
        }
        view.showProgress()
        scope.launch {
            val result = runCatching {
                if (socialRepository != null) socialRegister(code)
                else repository.checkCode(code).let { (if (it.ReturnCode == LoginPresenter.SUCCESS) REGISTERED else it.ReturnCode) to it.Message }
            }
            ensureActive()
            view.hideProgress()
            val (returnCode, detail) = result.getOrElse {
                view.showNetworkError()
                return@launch
            }
            when {
                returnCode != REGISTERED -> {
                    view.clearChecksumInput()
                    view.onVerifyFailed()
                    view.showErrorMessage(detail.orEmpty())
                }
                socialRepository == null -> view.onVerifySuccess()
                else -> logIn()
            }
        }
    }

    /** The registration request of the Facebook or LINE account with [pinCode]: its return code and message. */
    private suspend fun socialRegister(pinCode: String?): Pair<String?, String?> {
        val social = socialRepository!!
        return if (route.flowType == LoginFlowType.LineRegister) {
            social.createLineRegister(route.countryId, route.cellPhone, pinCode).let { it.returnCode to it.message }
        } else {
            social.createFacebookRegisterRequest(route.countryId, route.cellPhone, pinCode).let { it.ReturnCode to it.Message }
        }
    }

    /** The account is registered: it logs in with the same sign-in. */
    private suspend fun logIn() {
        val token = socialRepository!!.mAccessToken
        view.showProgress()
        val memberId = runCatching {
            if (route.flowType == LoginFlowType.LineRegister) {
                repository.mainRepository.doLineLogin(token, session).let { if (it.returnCode == LoginPresenter.SUCCESS) it.message else null }
            } else {
                repository.mainRepository.doFacebookLogin(token, session)?.let { if (it.ReturnCode == LoginPresenter.SUCCESS) it.Data else null }
            }
        }.getOrNull()
        currentCoroutineContext().ensureActive()
        view.hideProgress()
        if (memberId.isNullOrEmpty()) view.showNetworkError() else view.onResult(session, route.flowType, memberId)
    }

    fun destroy() {
        job.cancel()
        disposables.dispose()
    }

    companion object {
        /** A code was texted to the cell phone. */
        const val CODE_SENT = "API3311"

        /** The code was right: the account is registered, or the cell phone may register. */
        const val REGISTERED = "API3315"
    }
}
