/*
 * Contract that a login screen implements so a presenter can drive it. It covers loading and
 * dialog states, error and hint messages, navigation to register, password and web flows,
 * third-party and LINE login setup, and tracking events.
 */
package app.login2

import app.verify.VerifyType
import com.torlanix.base.config.LoginMethod
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot

interface LoginView {
    fun showAccountConflict(targetAccount: String, originalAccount: String)
    /**
     * Pairs with hideLoading; dismissDialog is a separate call.
     */
    fun showLoading()
    fun dismissDialog()
    fun renderLayout(layoutData: LayoutTemplateData)
    fun applyConfig(config: LoginMethod)
    fun refreshView()
    fun showRegistrationNotice(asmSysName: String)
    /**
     * Takes a numeric error code, a message for display and a separate log message.
     */
    fun showErrorDialog(errorCode: Int, message: String, logMessage: String)
    fun openWebPage(link: String)
    fun showAccountHint(account: String)
    fun showMessage(message: String)
    fun navigateToRegister()
    fun setProgressVisible(visible: Boolean)
    fun showLoginHint(message: String)
    fun showSnackbar(message: String)
    fun showCountryCode(code: String)
    fun hideKeyboard()
    /**
     * The flag applies to the login buttons as a group, not to one button at a time.
     */
    fun setLoginButtonsEnabled(enabled: Boolean)
    fun onLoginSuccess(verifyType: VerifyType)

    /**
     * Receives the package name, request code and token together with flags for a first login,
     * silent mode and an error state.
     */
    fun startThirdPartyLogin(
        packageName: String,
        requestCode: Int,
        token: String,
        verifyType: VerifyType,
        isFirstLogin: Boolean,
        isSilent: Boolean,
        isError: Boolean
    )

    fun showThirdPartyAuth(authInfo: ThirdPartyAuthInfoRoot)
    fun setRecaptchaEnabled(enabled: Boolean)

    fun navigateToThirdPartyReadyWeb(url: String)
    fun showConfirmDialog(message: String)
    fun hideLoading()
    fun trackLogin()
    fun trackShopAccountLogin()
    fun trackThirdPartyLogin()
    /**
     * Receives the area code as an Int and the country code and phone number as strings.
     */
    fun navigateToPasswordLogin(areaCode: Int, countryCode: String, phoneNumber: String)
    fun setHiddenLoginHintVisible(visible: Boolean)
    fun navigateToThirdPartyPhoneVerify(token: String)
    fun setFacebookLoginVisible(visible: Boolean)
    fun showErrorMessage(message: String)
    fun showLoginMessage(message: String)
    fun setupLineLogin(channelId: String)
    fun navigateToSocialSignInRegister(verifyType: VerifyType)
}
