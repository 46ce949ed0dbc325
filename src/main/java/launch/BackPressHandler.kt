package launch

import androidx.activity.OnBackPressedCallback

/** Keeps the back key from leaving the welcome page while it loads. */
class BackPressHandler : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = Unit
}
