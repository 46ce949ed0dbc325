package app.login.callbacks

import android.view.View
import com.torlanix.data.model.login.RegexNumbers
import com.torlanix.module.login.fragments.LoginRegisterFragment
import loginres.LoginStringIds2

class PasswordLengthRuleLambda(val fragment: LoginRegisterFragment) : Function1<RegexNumbers?, Unit> {
    override fun invoke(regexNumbers: RegexNumbers?) {
        if (regexNumbers != null) {
            // The numbers reach the format as strings, so min 6 and max 12 are passed as "6" and
            // "12".
            val text = StringBuilder("\u30FB").append(
                fragment.getString(LoginStringIds2.passwd_rules_length,
                    regexNumbers.minNumber.toString(),
                    regexNumbers.maxNumber.toString())
            )
            fragment.passwordLengthRule.text = text
            fragment.passwordLengthRule.visibility = View.VISIBLE
        } else {
            fragment.passwordLengthRule.visibility = View.GONE
        }
    }
}
