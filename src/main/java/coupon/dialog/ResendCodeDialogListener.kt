/*
 * Handles a dialog click: on the coupon list it calls onDialogConfirm, and on the login screen it
 * sends the selected phone number again. The login path closes the dialog, calls popup on the
 * login view and refreshes the shared form's brivaNorView. It then builds a reactive chain:
 * recaptcha verification is flatMapped into a CellPhoneRequest, each emission goes to a
 * ResponseHandler, and a SubmitCellPhoneObserver receives the outcome.
 */
package coupon.dialog

import android.content.DialogInterface
import app.login2.CellPhoneRequest
import app.login2.LoginScreenView
import app.login2.ResponseHandler
import app.login2.SubmitCellPhoneObserver
import app.login2.ThirdFunctionWrapper
import app.login2.VisibilityConsumer
import com.torlanix.module.coupon.ui.list.CouponListView
import loginform.LoginFormHolder
import observers.ObserverFactory

// kind 0: target is a CouponListView, otherwise a LoginScreenView
class ResendCodeDialogListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                (target as CouponListView).onDialogConfirm()
            }
            else -> {
                (target as LoginScreenView).run {
                    dialog.dismiss()
                    loginPresenter.view.popup()
                    // Nothing is refreshed when the holder's brivaNorView is null.
                    LoginFormHolder.get().brivaNorView?.refresh()
                    val selected = loginPresenter.selectedCountry
                    loginPresenter.run {
                        // The three values are read once and passed unchanged to both the request
                        // and the observer.
                        val cellPhone = selected.cellPhone
                        val countryCode = selected.country
                        val countryId = selected.countryId
                        // The request runs only after verify emits; run returns the disposable
                        // from subscribeWith, which also hands to the presenter's addDisposable.
                        repo.recaptchaClient.verify()
                            .flatMap(ThirdFunctionWrapper(CellPhoneRequest(countryCode, countryId, cellPhone, repo)))
                            .doOnNext(VisibilityConsumer(ResponseHandler(this)))
                            .subscribeWith(ObserverFactory.create(SubmitCellPhoneObserver(this, countryCode, countryId, cellPhone)))
                    }.also(loginPresenter::addDisposable)
                }
            }
        }
    }
}
