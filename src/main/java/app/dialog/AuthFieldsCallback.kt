/*
 * Starts the presenter's auth-field login in the presenter's main-thread scope when called with
 * the fields a member filled in, without waiting for it to finish.
 */
package app.dialog

import com.torlanix.data.model.login.MultiFactorAuthField
import com.torlanix.module.login.password.LoginPasswordFragment
import kotlinx.coroutines.launch

class AuthFieldsCallback(private val fragment: LoginPasswordFragment) : (List<MultiFactorAuthField>) -> Unit {
    override fun invoke(authFields: List<MultiFactorAuthField>) {
        val presenter = fragment.mLoginPasswordPresenter
        presenter.scope.launch {
            presenter.tryToLoginWithAuthFields(authFields)
        }
    }
}
