/*
 * Draws a horizontal scroll indicator. It is a light rounded track with a dark thumb on top. The
 * thumb's width and left edge are fractions of the total content length, taken from a ScrollState.
 * With no state it falls back to fixed fractions, as the preview does. offsetByPercent moves the
 * thumb by a fraction of the width the track box gives it.
 */
package com.quasatra.app.androiduicore.ui.element.slot.scrollbox

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Track width used when isShortIndicator is true; otherwise the track fills the available width.
 */
private const val SHORT_INDICATOR_MAX_LENGTH_DP = 40

@Composable
fun ScrollBar(
    modifier: Modifier = Modifier,
    state: ScrollState? = null,
    isShortIndicator: Boolean = false
) {

    // Visible share of the content. For example, a viewport of 300 and maxValue of 600 give
    // 300/900 ≈ 0.333 of the track.
    val thumbSize = if (state != null) {
        state.viewportSize / (state.viewportSize + state.maxValue).toFloat()
    } else {
        0.5f
    }

    // Scrolled share of the content. In the example above, value 600 gives 600/900 ≈ 0.667, so the
    // thumb spans 0.667 to 1.0 and ends flush with the track.
    val offset = if (state != null) {
        state.value.toFloat() / (state.viewportSize + state.maxValue).toFloat()
    } else {
        0.1f
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {

        val dragIndicatorBoxModifier = if (isShortIndicator) {
            Modifier
                .align(Alignment.Center)
                .width(SHORT_INDICATOR_MAX_LENGTH_DP.dp)
        } else {
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
        }

        Box(
            modifier = dragIndicatorBoxModifier,
            contentAlignment = Alignment.CenterStart,
        ) {

            // Drawn before the thumb so that the Box paints the thumb over it.
            Divider(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth(),
                thickness = 4.dp,
                color = Color(android.graphics.Color.parseColor("#D8D8D8"))
            )

            // offsetByPercent comes before fillMaxWidth(thumbSize), so it sees the track's full
            // max width. Both fractions therefore map onto the same track length.
            Divider(
                modifier = Modifier
                    .offsetByPercent(
                        horizontal = offset
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth(thumbSize),
                thickness = 4.dp,
                color = Color(android.graphics.Color.parseColor("#333333"))
            )
        }
    }
}

@Composable
@Preview
fun ScrollBarPreView() {
    // With no state, the thumb shows at half width, shifted a tenth of the way in.
    ScrollBar(modifier = Modifier
        .fillMaxWidth()
    )
}

/**
 * Places the content shifted by the given fractions of the incoming maximum width and height.
 */
fun Modifier.offsetByPercent(horizontal: Float = 0f, vertical: Float = 0f): Modifier {
    // The reported size is the content's own size, so the shift moves only where it is drawn, not
    // its bounds.
    return then(Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)

        layout(placeable.width, placeable.height) {
            // Example: with offset 0.667 and a 120px track, x = 80px, truncated toward zero by
            // toInt. placeRelative mirrors the shift in right-to-left layouts.
            val offsetX = horizontal * constraints.maxWidth
            val offsetY = vertical * constraints.maxHeight

            placeable.placeRelative(
                offsetX.toInt(),
                offsetY.toInt()
            )
        }
    })
}
