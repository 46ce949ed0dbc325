package app.login.callbacks

import android.view.View
import com.torlanix.module.login.fragments.LoginRegisterFragment

class PasswordRulesLambda(val fragment: LoginRegisterFragment) : Function1<List<*>?, Unit> {
    override fun invoke(p1: List<*>?) {
        // Each rule gets its own bullet line; null or empty leaves the view unchanged, not hidden.
        if (p1 != null && p1.isNotEmpty()) {
            fragment.passwordRulesDescription.text = p1.joinToString("\n\u30FB", prefix = "\u30FB")
            fragment.passwordRulesDescription.visibility = View.VISIBLE
        }
    }
}
