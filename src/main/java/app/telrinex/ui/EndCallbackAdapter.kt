/*
 * Runs when an animation ends: it hides the panel's expand view, clears the panel's animating flag
 * so setMode accepts calls again, then invokes the callback.
 */
package app.telrinex.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isGone

class EndCallbackAdapter(
    private val panel: StatusPanelController,
    private val onFinished: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        panel.binding.expandView.isGone = true
        panel.isAnimating = false
        onFinished.invoke()
    }
}
