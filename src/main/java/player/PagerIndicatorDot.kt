/*
 * Draws one indicator dot inside a lazy list: the dot whose index matches the selected page uses
 * the active color, all others the inactive color. The selected index comes from State, so
 * changing it recomposes the dots. When a click callback is supplied, tapping a dot passes its
 * index to it; otherwise the dot ignores taps.
 */
package player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

internal class PagerIndicatorDot(
    private val selectedPage: State<Int>,
    private val shape: Shape,
    private val indicatorSize: Dp,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val onDotClick: ((Int) -> Unit)?
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading selectedPage.value here subscribes the item to selection changes; with
        // selectedPage 1, index 1 is active and every other index inactive.
        val isSelected = index == selectedPage.value

        // clip comes before clickable in the chain, so the click indication is bounded by the
        // shape.
        Box(
            modifier = Modifier
                .clip(shape)
                .size(indicatorSize)
                .background(
                    color = if (isSelected) activeColor else inactiveColor,
                    shape = shape
                )
                .then(
                    if (onDotClick != null) {
                        // Remembering the lambda keyed on callback and index keeps it the same
                        // across recompositions; a new callback or index creates a new one.
                        val onClick = remember(onDotClick, index) {
                            { onDotClick.invoke(index) }
                        }
                        Modifier.clickable(onClick = onClick)
                    } else {
                        Modifier
                    }
                )
        )
    }
}
