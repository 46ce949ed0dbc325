/*
 * Puts each rule on its own bullet line in the rules description and shows it. A null or empty
 * list changes nothing.
 */
package login.forceresetpassword.ui

import android.view.View
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment

internal class PasswordRulesBinder(private val fragment: ForceResetPasswordFragment) :
    (List<Any?>?) -> Unit {
    override fun invoke(rules: List<Any?>?) {
        if (rules != null && rules.isNotEmpty()) {
            // For example, ["a", "b"] becomes "・a", then a newline, then "・b".
            fragment.passwordRulesDescription.text =
                rules.joinToString(separator = "\n・", prefix = "・")
            fragment.passwordRulesDescription.visibility = View.VISIBLE
        }
    }
}
