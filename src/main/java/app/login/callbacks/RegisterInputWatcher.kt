/*
 * Swaps the register buttons as the text changes. Empty text shows the disabled button and hides
 * the finish button, and any other text does the reverse. Only onTextChanged acts, because the
 * before and after hooks are empty.
 */
package app.login.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torlanix.module.login.fragments.LoginRegisterFragment

class RegisterInputWatcher(val fragment: LoginRegisterFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        if (charSequence.length == 0) {
            fragment.mBtnDisable.visibility = View.VISIBLE
            fragment.mBtnFinishRegister.visibility = View.GONE
        } else {
            fragment.mBtnDisable.visibility = View.GONE
            fragment.mBtnFinishRegister.visibility = View.VISIBLE
        }
    }
}
