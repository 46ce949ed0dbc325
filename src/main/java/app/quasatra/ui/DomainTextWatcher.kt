/*
 * Saves the URL field's text to SwitchPrefs.path each time it changes.
 */
package app.quasatra.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

class DomainTextWatcher(private val context: Context) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Runs on every keystroke; a null sequence would be saved as the text "null".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val value = s.toString()
        SwitchPrefs(context).path = value
    }
}
