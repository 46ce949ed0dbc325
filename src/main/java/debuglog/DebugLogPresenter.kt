package debuglog

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** Feeds a debug panel the current page url followed by the web view log. */
class DebugLogPresenter(
    private val fragment: Fragment,
    private val debugLog: LiveData<String>,
    private val currentUrl: () -> String,
) {
    fun attach(show: (String) -> Unit) {
        debugLog.observe(fragment.viewLifecycleOwner) { show("${currentUrl()}\n\n$it") }
    }
}
