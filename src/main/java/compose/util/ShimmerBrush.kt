/*
 * Returns a diagonal gradient brush for shimmer placeholders. An infinite transition moves a value
 * from 0 to 1000 over 800 ms and then back, and the gradient runs from the top-left corner to
 * (value, value) px. Because the value is read during composition, callers recompose on every
 * frame.
 */
package compose.util

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun shimmerBrush(): Brush {
    // Light, then darker, then light, so a single grey band moves across the fill.
    val shimmerColors = listOf(
        Color(0xFFF0F0F0),
        Color(0xFFDDDDDD),
        Color(0xFFF0F0F0)
    )

    val transition = rememberInfiniteTransition()
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(800),
            repeatMode = RepeatMode.Reverse
        )
    )

    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset.Zero,
        end = Offset(translateAnim.value, translateAnim.value)
    )
}
