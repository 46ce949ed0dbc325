/*
 * Drives the progress bar around an entrance animation. On start it shows the progress container.
 * On end it builds a looping set that sweeps the bar's progress from 0 to max while cycling the
 * fill color between two values. The set is stored in the panel's loopingAnimator so it can be
 * cancelled later, and isAnimating is cleared after the loop starts.
 */
package app.telrinex.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import app.util.CrashLogger

class ProgressAnimatorListener(
    private val fragment: StatusPanelController,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        fragment.binding.progressContainer.isVisible = true
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.binding.run {
            AnimatorSet().apply {
                // The interpolator and the 2000 ms duration set on the AnimatorSet apply to both
                // child animators.
                interpolator = DecelerateInterpolator()
                setDuration(2000)
                val progressAnimator = ObjectAnimator.ofInt(processAnimate, "progress", 0, processAnimate.max).apply {
                    repeatCount = ValueAnimator.INFINITE
                }
                val colorAnimator = ValueAnimator.ofArgb(
                    Color.parseColor("#81E6FF"),
                    Color.parseColor("#01B6E3"),
                )
                // If the drawable is not a LayerDrawable with a ClipDrawable at index 1, the cast
                // throws and the error is recorded. The set still plays, but the color animator
                // has no listener, so only the progress moves.
                try {
                    // The second layer of the progress drawable is the clipped fill
                    ((processAnimate.progressDrawable as LayerDrawable).getDrawable(1) as ClipDrawable)
                        .let { progressDrawable ->
                            colorAnimator.apply {
                                addUpdateListener {
                                    // SRC_IN tints the fill's opaque area with the animated color
                                    // and leaves transparent areas untouched.
                                    progressDrawable.setColorFilter(
                                        animatedValue as Int,
                                        PorterDuff.Mode.SRC_IN,
                                    )
                                }
                                // Both animators repeat forever, so the set never ends on its own;
                                // the panel keeps it and cancels it when its screen is destroyed.
                                repeatCount = ValueAnimator.INFINITE
                            }
                        }
                } catch (e: Exception) {
                    CrashLogger.getInstance().recordException(e)
                }
                playTogether(
                    progressAnimator,
                    colorAnimator,
                )
                // A set left from an earlier slide-out is replaced, not left running beside this one.
                fragment.loopingAnimator?.cancel()
                fragment.loopingAnimator = this
                start()
            }
        }
        fragment.isAnimating = false
    }
}
