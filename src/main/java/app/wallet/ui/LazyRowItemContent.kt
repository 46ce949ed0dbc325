package app.wallet.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot

/**
 * One item of a centred row, drawn by [content]; the item whose left edge lies in the middle third
 * of the row's width becomes [selectedIndex].
 */
fun LazyRowItemContent(
    items: List<Any>,
    content: @Composable (Int, Any) -> Unit,
    scope: BoxWithConstraintsScope,
    rowItems: List<Any>,
    selectedIndex: MutableState<Int>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Box(
        Modifier
            .animateItem()
            .onGloballyPositioned { coordinates ->
                val x = coordinates.positionInRoot().x
                val viewCenter = scope.constraints.maxWidth / 2f
                val viewHalfWidth = scope.constraints.maxWidth / 3f
                if (x in (viewCenter - viewHalfWidth / 2)..(viewCenter + viewHalfWidth / 2) && selectedIndex.value != index) {
                    selectedIndex.value = index
                }
            }
    ) {
        content(index, rowItems[index])
    }
}
