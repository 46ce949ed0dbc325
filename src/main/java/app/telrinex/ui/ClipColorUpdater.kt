/*
 * Tints a clip drawable on each animation frame. The animator's current value is read as a colour
 * int and applied as a SRC_IN filter, which recolours only the drawable's drawn pixels.
 */
package app.telrinex.ui

import android.animation.ValueAnimator
import android.graphics.drawable.ClipDrawable
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

class ClipColorUpdater(private val clipDrawable: ClipDrawable, private val animator: ValueAnimator) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        clipDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            animator.animatedValue as Int,
            BlendModeCompat.SRC_IN
        )
    }
}
