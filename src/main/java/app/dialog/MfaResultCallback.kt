/*
 * Passes the chosen multi-factor fields to the popup's result callback, if one is set, and then
 * dismisses the popup.
 */
package app.dialog

import com.torlanix.data.model.login.MultiFactorAuthField

class MfaResultCallback(private val _this: com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup) : (List<MultiFactorAuthField>) -> Unit {

    override fun invoke(fields: List<MultiFactorAuthField>) {
        _this.resultCallback?.invoke(fields)
        _this.dismiss()
    }

}
