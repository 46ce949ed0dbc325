/*
 * Handles the outcome of a Facebook sign-in for the login screen. On success it stores the current
 * id and the Facebook access token in the view model and shows loading. It then asks the member
 * service for the Facebook register status, using that token and the repository's version code.
 * Cancel and error show the same token-failure dialog, and start only shows a toast.
 */
package app.login2

import android.widget.Toast
import app.fblogin.FbLoginListener
import app.loginmodule.LoginViewModel
import app.loginmodule.R
import app.rxutil.SubscriberFactory
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.disposables.Disposable

class FacebookLoginCallback(
    val screen: LoginScreenView,
) : FbLoginListener {
    override fun onSuccess() {
        val mainViewModel = screen.mainViewModel
        val token = screen.mFbComponent.accessToken
        mainViewModel.tokenInfo =
            LoginViewModel.LoginTokenInfo(
                mainViewModel.repository.preferences.currentId(),
                token
            )
        val fbAccessToken = screen.mFbComponent.accessToken
        val loginPresenter = screen.loginPresenter
        loginPresenter.view.showLoading()
        val repository = loginPresenter.repository
        val registerStatusFlowable = com.google.android.exoplayer2.source.w_2.a(
            TorlaNixApiClient.client.memberService.getFacebookMemberRegisterStatus(fbAccessToken, repository.versionCode),
            "getFacebookMemberRegisterStatus(...)"
        )
        val registerStatusHandler = RegisterStatusHandler(loginPresenter)
        // doOnNext runs the register-status handler on each emitted status before that same item
        // reaches the subscriber built from FacebookRegisterStatusCallback.
        val subscriber = registerStatusFlowable
            .doOnNext { registerStatusHandler(it) }
            .subscribeWith(
                SubscriberFactory.create(
                    FacebookRegisterStatusCallback(loginPresenter, fbAccessToken, screen.sessionManager)
                )
            )
        // Handing the subscription to the presenter ties its lifetime to the presenter's
        // disposables rather than to this callback.
        loginPresenter.addDisposable(subscriber as Disposable)
    }

    override fun onCancel() {
        screen.hideLoading()
        LoginScreenView.showLoginFailedDialog(
            screen,
            screen.mContext.getString(
                R.string.user_login_fb_failed_msg_token
            )
        )
    }

    override fun onError() {
        screen.hideLoading()
        LoginScreenView.showLoginFailedDialog(
            screen,
            screen.mContext.getString(
                R.string.user_login_fb_failed_msg_token
            )
        )
    }

    override fun onStart() {
        // The !! throws if currentId() returns null, and an empty id or an empty or null token
        // skips the toast.
        if (screen.mIdManager.currentId()!!.length > 0) {
            if (screen.mFbComponent.accessToken != null && screen.mFbComponent.accessToken.length > 0) {
                Toast.makeText(
                    screen.mContext,
                    screen.mContext.getString(
                        R.string.toast_login_fb_processing
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
