/*
 * Handles a click on the reset-password action. It hides the keyboard, then asks the repository,
 * within the presenter's scope, which multi-factor fields a reset can use. A response with code
 * API3182 and a field list becomes items with unknown types dropped; the list is shown only if at
 * least one item is in use. Any other outcome shows progress instead. A thrown error clears the
 * title, and the finally block dismisses in every case.
 */
package app.dialog

import android.view.View
import com.torlanix.module.login.password.LoginPasswordFragment
import com.torlanix.data.model.login.AuthFieldType
import com.torlanix.data.model.login.CheckResetPasswordMultiFactorAuthReturnCode
import kotlinx.coroutines.launch
import keyboard.KeyboardUtils
import logging.ErrorLogger

class CheckResetPasswordClickListener(private val fragment: LoginPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        KeyboardUtils.hideKeyboard(fragment.getHostActivity(), fragment.passwordInputLayout)

        val presenter = fragment.mLoginPasswordPresenter
        // failures of this request are not passed to the error logger
        val logError = false
        presenter.scope.launch {
            try {
                presenter.mLoginPasswordDelegate.onCancel()
                // The outer when has only an else branch, so it just binds data; a null response
                // falls to the inner else and shows progress.
                when (val data = presenter.repo.checkResetPasswordMultiFactorAuth()) {
                    else -> when (data?.returnCode) {
                        CheckResetPasswordMultiFactorAuthReturnCode.API3182 -> {
                            val fields = data?.data?.multiFactorAuthFields
                            // With API3182 but a null field list, nothing is shown before the
                            // dismiss.
                            if (fields != null) {
                                val list = fields.map {
                                    // A missing name becomes Unknown and is dropped below; a
                                    // missing flag becomes false but the item is kept.
                                    MultiFactorAuthItem(it.fieldName ?: AuthFieldType.Unknown, it.isUsing ?: false)
                                }.filter {
                                    it.type != AuthFieldType.Unknown
                                }

                                // Example: two known fields that both have isUsing false lead to
                                // showProgress, not to the list.
                                if (list.any { it.using }) {
                                    presenter.mLoginPasswordDelegate.showList(ArrayList(list))
                                } else {
                                    presenter.mLoginPasswordDelegate.showProgress()
                                }
                            }
                        }
                        else -> {
                            presenter.mLoginPasswordDelegate.showProgress()
                        }
                    }
                }
            } catch (ex: Throwable) {
                if (logError) {
                    ErrorLogger.log(ex)
                }
                presenter.mLoginPasswordDelegate.showTitle("")
            } finally {
                presenter.mLoginPasswordDelegate.onDismiss()
            }
        }
    }
}
