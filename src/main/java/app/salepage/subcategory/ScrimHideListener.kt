/*
 * Hides the scrim with GONE once its fade ends. Android also calls onAnimationEnd after a cancel,
 * so a cancelled fade hides it too.
 */
package app.salepage.subcategory

import android.animation.Animator
import android.view.View
import com.torlanix.base.views.custom.ScrimView

class ScrimHideListener(private val scrimView: ScrimView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        scrimView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
