/*
 * Runs one blink: the cursor alpha jumps to fully visible, then fades to zero.
 */
package app.wallet.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun cursorBlink(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.snapTo(1f)
    alpha.animateTo(
        targetValue = 0f,
        animationSpec = ComposeSizeUtils.cursorBlinkSpec
    )
}
