/*
 * Makes the expand view visible and slides it up by its measured height over 150 ms with
 * deceleration, reporting to ProgressAnimatorListener. From a translationY of 400 it ends at 0.
 */
package app.telrinex.ui

import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible

class SlideOutRunnable(private val panel: StatusPanelController) : Runnable {
    override fun run() {
        val collapseHeight = panel.binding.expandView.measuredHeight.toFloat()
        panel.binding.expandView.isVisible = true
        panel.binding.expandView.animate()
            .translationYBy(-collapseHeight)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(150)
            .setListener(ProgressAnimatorListener(panel)).start()
    }
}
