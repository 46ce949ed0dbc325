package backhandler

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/** A fragment that may take a back press itself; true when it did. */
interface BackPressedFragment {
    fun handleBackPressed(): Boolean
}

/** The back callback of a screen; [resetCallback] lets the current back press go on to the screen's default handling. */
class BackCallback(private val activity: ComponentActivity, private val onBack: (BackCallback) -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = onBack(this)

    fun resetCallback() {
        isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
        isEnabled = true
    }
}

/** Routes the screen's back presses to [onBack] while the screen is alive. */
fun ComponentActivity.registerBackCallback(onBack: (BackCallback) -> Unit): BackCallback =
    BackCallback(this, onBack).also { onBackPressedDispatcher.addCallback(this, it) }
