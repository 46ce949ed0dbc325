/*
 * Records the raw screen Y of every touch for the keyboard check, without consuming the event.
 */
package app.web

import android.view.MotionEvent
import android.view.View
import com.torlanix.web.WebViewWithControlsFragment

class TouchYListener(private val fragment: WebViewWithControlsFragment) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fragment.lastTouchRawY = event.rawY
        // Returning false lets the view still handle the touch normally.
        return false
    }
}
