package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import webcontroller.WebController

/** Back on a web page steps back in its history; with none left the screen's back runs. */
class WebBackPressHandler(
    private val controller: WebController,
    private val dispatcher: OnBackPressedDispatcher,
) : OnBackPressedCallback(true) {
    init {
        dispatcher.addCallback(this)
    }

    override fun handleOnBackPressed() {
        if (controller.goBack()) return
        isEnabled = false
        dispatcher.onBackPressed()
        isEnabled = true
    }
}
