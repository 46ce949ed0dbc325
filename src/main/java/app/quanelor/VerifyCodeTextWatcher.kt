/*
 * Clears a VerifyCodeFragment's invalid-code state once a full four-character code is typed again.
 * It restores the field's normal background and hides the error view; the before and after
 * callbacks do nothing.
 */
package app.quanelor

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import brivanor.R

public class VerifyCodeTextWatcher(val fragment: VerifyCodeFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The visibility check means the reset runs only while the error is showing, not on every
        // four-character change.
        if (charSequence.toString().length == 4 && fragment.binding.invalidCodeView.visibility == View.VISIBLE) {
            fragment.binding.verifyCodeEditText.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_verify_code_field)
            fragment.binding.invalidCodeView.visibility = View.GONE
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
