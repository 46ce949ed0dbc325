/*
 * Shows the given clear icon while the watched text is non-empty, and removes it from layout when
 * the text is empty.
 */
package app.ralrenia

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ClearIconTextWatcher(private val clearIcon: View) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable) {
        // Only afterTextChanged reacts. GONE rather than INVISIBLE means the icon gives up its
        // space once the field is cleared.
        clearIcon.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
