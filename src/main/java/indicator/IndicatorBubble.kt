/*
 * Draws a circular primary-colored bubble with white hint text, placed vertically so its center
 * lands at the pixel position returned by offsetY. Both lambdas are read during composition, so
 * the text and position come from whatever they return at that moment.
 */
package indicator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

@Composable
fun IndicatorBubble(
    modifier: Modifier = Modifier,
    hint: () -> String,
    width: Dp = 36.dp,
    offsetY: () -> Float,
) {
    // A height equal to the width makes the CircleShape a true circle, and the centering offset
    // below relies on that.
    val height = width
    with(LocalDensity.current) {
        // Full center when surface height is same as width
        val fixedOffset = offsetY.invoke().toDp() - height.div(2)

        Surface(
            modifier = modifier
                .size(width)
                .offset(y = fixedOffset),
            shape = CircleShape,
            color = ThemeColors.primaryColor
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = hint.invoke(),
                    color = Color.White,
                    fontSize = 16.dp.toSp()
                )
            }
        }
    }
}
