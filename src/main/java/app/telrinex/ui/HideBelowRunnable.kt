/*
 * Moves the expand view down by its measured height, ready for SlideOutRunnable's slide back up.
 */
package app.telrinex.ui

class HideBelowRunnable(private val panel: StatusPanelController) : Runnable {

    override fun run() {
        panel.binding.expandView.translationY = panel.binding.expandView.measuredHeight.toFloat()
    }
}
