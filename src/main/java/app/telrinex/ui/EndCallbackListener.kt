/*
 * Listens to setMode's collapse-view fade-out. On end it hides that view, clears the panel's
 * animating flag, then runs the callback that shows the expand view; other events are ignored.
 */
package app.telrinex.ui

import android.animation.Animator
import androidx.core.view.isGone

class EndCallbackListener(
    private val panel: StatusPanelController,
    private val onFinished: () -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        panel.binding.collapseView.isGone = true
        panel.isAnimating = false
        onFinished.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
