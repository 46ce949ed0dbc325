/*
 * On a true result, copies the presenter's phone and country code into the held login form view,
 * if one exists, and then advances the fragment's login navigator. A false or null result does
 * nothing.
 */
package login.forceresetpassword.ui

import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import ae.LoginFormHolder

internal class ResetSuccessHandler(private val fragment: ForceResetPasswordFragment) :
    (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        if (success == true) {
            val cellPhone = fragment.presenter.cellPhone
            LoginFormHolder.instance().brivaNorView?.updateCellPhone(cellPhone)
            val countryCode = fragment.presenter.countryCode
            LoginFormHolder.instance().brivaNorView?.updateCountryCode(countryCode)
            fragment.loginNavigator().next()
        }
    }
}
