/*
 * Editor listener for the redeem field: IME Done or an Enter key clicks the confirm button if it
 * is enabled, and consumes the action either way; any other action returns false.
 */
package app.loyalty.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class DoneActionListener(
    private val dialog: LoyaltyPointDialog,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            if (dialog.confirmButton.isEnabled) {
                dialog.confirmButton.callOnClick()
            }
            return true
        }
        return false
    }
}
