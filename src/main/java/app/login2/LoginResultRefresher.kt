/*
 * Callback that refreshes the presenter's view. Its argument must be a LoginReturnCode or null, or
 * the cast throws.
 */
package app.login2

import com.torlanix.data.model.login.LoginReturnCode

class LoginResultRefresher(private val presenter: PhoneRegisterPresenter) : Function1<Any?, Unit> {
    override operator fun invoke(obj: Any?) {
        val result = obj as LoginReturnCode?
        presenter.view.refreshView()
    }
}
