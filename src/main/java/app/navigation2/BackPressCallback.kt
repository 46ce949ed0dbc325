/*
 * Back-press callback that passes each press to a lambda, which can send it on past itself.
 */
package app.navigation2

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

class BackPressCallback(
    enabled: Boolean,
    private val dispatcher: OnBackPressedDispatcher,
    private val callback: (BackPressCallback) -> Unit,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        callback(this)
    }

    fun dispatchBackPress() {
        // Disabling first keeps the dispatcher from calling this callback again, so the press goes
        // to the next enabled one.
        isEnabled = false
        dispatcher.onBackPressed()
    }

    fun resetCallback() {
        dispatchBackPress()
        isEnabled = true
    }
}
