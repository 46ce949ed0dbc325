package app.web

import android.graphics.Rect
import android.view.View
import app.view.util.DensityUtils
import com.torlanix.web.WebViewWithControlsFragment

class KeyboardStatusRunnable(
    private val view: View,
    private val offset: Float,
    private val fragment: WebViewWithControlsFragment
) : Runnable {

    override fun run() {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)

        // r will be populated with the coordinates of your view
        // that area still visible.
        val heightDiff = view.height - r.height()
        // Pixel size of 50 dp, the keyboard detection threshold.
        val density = DensityUtils.dpToPx(50F, view.resources.displayMetrics)
        // Negative so the view moves up by offset dp.
        val offsetPixel: Float = -DensityUtils.dpToPx(offset, view.resources.displayMetrics).toFloat()
        // Example: a touch at raw Y 1800 with a visible height of 1200 scrolls the content down by
        // 600 px.
        val scrollY = (fragment.lastTouchRawY - r.height()).toInt()
        if (heightDiff > density) { // if more than 50 dp, it's probably a keyboard...
            // only when the last touch lies below the visible area
            if (fragment.lastTouchRawY > r.height()) {
                fragment.getScrollableView()?.scrollBy(0, scrollY)
                // Set keyboard offset
                view.translationY = offsetPixel
            }
        } else {
            // reset offset
            view.translationY = 0F
        }
    }
}
