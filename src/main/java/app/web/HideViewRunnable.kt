/*
 * When run, sets the fragment's progress view to GONE, removing it from layout.
 */
package app.web

import android.view.View
import com.torlanix.web.WebViewWithControlsFragment

class HideViewRunnable(private val fragment: WebViewWithControlsFragment) : Runnable {

    override fun run() {
        fragment.getProgressView().visibility = View.GONE
    }
}
