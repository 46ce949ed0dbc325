/*
 * Shows the password length rule as one bullet line built from the rule's minimum and maximum, or
 * hides that line when there is no rule.
 */
package login.forceresetpassword.ui

import android.view.View
import com.torlanix.data.model.login.RegexNumbers
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import loginres.LoginStringIds2

internal class PasswordLengthRuleBinder(private val fragment: ForceResetPasswordFragment) :
    (RegexNumbers?) -> Unit {
    override fun invoke(rule: RegexNumbers?) {
        val tv = fragment.passwordLengthRule
        if (rule != null) {
            val min = rule.minNumber.toString()
            val max = rule.maxNumber.toString()
            // For example, min 6 and max 12 reach the format resource as "6" and "12", after the
            // leading bullet.
            tv.text = buildString {
                append("・")
                append(fragment.getString(LoginStringIds2.passwd_rules_length, min, max))
            }
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }
    }
}
