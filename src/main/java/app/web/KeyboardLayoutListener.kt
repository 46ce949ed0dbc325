/*
 * On each global layout, posts a keyboard check that shifts the fragment's view when the keyboard
 * covers the last touch.
 */
package app.web

import android.view.ViewTreeObserver
import com.torlanix.web.WebViewWithControlsFragment

class KeyboardLayoutListener(private val fragment: WebViewWithControlsFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * In dp; KeyboardStatusRunnable converts it to pixels and uses it as a negative translationY.
     */
    private val offset = 150F

    override fun onGlobalLayout() {
        val mainView = fragment.view ?: return
        mainView.post(KeyboardStatusRunnable(mainView, offset, fragment))
    }
}
