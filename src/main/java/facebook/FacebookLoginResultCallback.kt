package facebook

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/** Takes the SDK's answer to the sign-in [helper] sent: keeps the token and tells the helper's listener, once per sign-in. */
class FacebookLoginResultCallback(private val helper: FacebookLoginHelper) : FacebookCallback<LoginResult> {
    private fun listener() = helper.state?.takeIf { !it.answered }?.let { it.answered = true; helper.callback }

    override fun onSuccess(result: LoginResult) {
        val listener = listener() ?: return
        helper.accessToken = result.accessToken.token
        listener.onStart()
        listener.onSuccess()
    }

    override fun onCancel() {
        listener()?.onCancel()
    }

    override fun onError(error: FacebookException) {
        listener()?.onError()
    }
}
