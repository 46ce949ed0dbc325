/*
 * When the dialog's button is pressed, dismisses it, marks the presenter as logging in, refreshes
 * the holder's view if present, and requests a resend whose result goes to
 * ResendVerifyResultCallback.
 */
package app.dialog

import android.content.DialogInterface
import com.torlanix.module.login.password.LoginPasswordFragment
import io.reactivex.disposables.Disposable
import rxhelper.ObserverFactory

class ResendVerifyDialogListener(private val fragment: LoginPasswordFragment): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val presenter = fragment.mLoginPasswordPresenter
        presenter.mLoginPasswordDelegate.onCancel()
        presenter.isLoggingIn = true

        presenter.loginManager.brivaNorView?.refresh()

        val disposable: Disposable = presenter.repo.getResendVerify()
            .subscribeWith(
                ObserverFactory.create(ResendVerifyResultCallback(presenter))
            )
        // Kept in the presenter's composite helper so this request is disposed together with its
        // other subscriptions.
        presenter.mCompositeDisposableHelper.add(disposable)
    }
}
