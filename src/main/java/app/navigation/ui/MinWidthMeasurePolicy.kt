/*
 * Layout measure function that widens the width range given to a single child and reports the
 * child's measured size as its own. The child is then placed at the origin through
 * PlaceableLayoutBlock.
 */
package app.navigation.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Measures the content with its minimum and maximum width both widened by [padding].
class MinWidthMeasurePolicy(
    val padding: Dp,
) : kotlin.jvm.functions.Function3<
        MeasureScope,
        Measurable,
        Constraints,
        MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The Dp padding is converted to whole pixels with the scope's density.
        val paddingPx = with(scope) { padding.roundToPx() }
        // For example, min 100 and max 300 with padding of 16 px become 116 and 316.
        val minWidth = constraints.minWidth + paddingPx
        // An unbounded maxWidth stays unbounded.
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth + paddingPx else Constraints.Infinity
        val placeable = measurable.measure(constraints.copy(minWidth = minWidth, maxWidth = maxWidth))
        return scope.layout(
            placeable.width,
            placeable.height,
            placementBlock = { PlaceableLayoutBlock(placeable).invoke(this) },
        )
    }
}
