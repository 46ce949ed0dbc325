/*
 * Shows the too-short view and hides the valid view while the text has fewer than 6 characters,
 * and the reverse from 6 on; the before and after callbacks do nothing.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torlanix.module.login.password.LoginPasswordFragment

class PasswordTextWatcher(private val fragment: LoginPasswordFragment) : TextWatcher {
    override fun onTextChanged(
        s: CharSequence, start: Int, before: Int,
        count: Int,
    ) {
        // passwords shorter than 6 characters are not accepted
        if (s.length < 6) {
            // Runs on every change, so deleting back to 5 characters shows the warning again.
            fragment.passwordTooShortView!!.visibility = View.VISIBLE
            fragment.passwordValidView!!.visibility = View.GONE
        } else {
            fragment.passwordTooShortView!!.visibility = View.GONE
            fragment.passwordValidView!!.visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
