/*
 * Handles a click chosen by actionId: 0 retries the app restart through an optional callback, and
 * any other id scrolls a NavigationPageFragment's list back to the top.
 */
package app.ui.click

import android.view.View
import com.torlanix.main.WelcomeOfflineView
import com.torlanix.navigationpage.NavigationPageFragment

class NavigationClickListener(
    val target: Any?,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> (target as WelcomeOfflineView).retryAppRestart?.invoke()
            else -> {
                // Scroll the list back to the top and hide the scroll-to-top button
                val fragment = target as NavigationPageFragment
                // smoothScrollToPosition only starts an animation and returns at once, so the next
                // steps run while the list is still moving.
                fragment.binding.recyclerView.smoothScrollToPosition(0)
                fragment.binding.imageView.imageAlpha = 0
                fragment.binding.imageView.visibility = View.GONE
                // This listener sets isScrollingToTop to true and never clears it.
                fragment.isScrollingToTop = true
            }
        }
    }
}
