/*
 * Shows a list as a horizontal row that moves one item per swipe instead of scrolling freely. A
 * drag is summed in the pointer handler, and on release the neighbouring index goes to onSelect.
 * While laid out, each item checks whether its left edge lies in a middle band and records its
 * index in selectIndex. A LaunchedEffect compares that index with currentIndex and animates the
 * list state to currentIndex when they differ.
 */
package app.wallet.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp

/**
 * The row keeps no selection of its own. currentIndex comes from the caller, and state may be
 * passed in so the caller shares the scroll position.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> CenteredLazyRow(
    list: List<T>,
    state: LazyListState = rememberLazyListState(),
    currentIndex: Int = 0,
    onSelect: (index: Int) -> Unit,
    itemContent: @Composable (index: Int, item: T) -> Unit,
) {

    // Index of the item last seen in the middle band; starts at 0 whatever currentIndex is.
    val selectIndex = remember {
        mutableStateOf(0)
    }
    val isHorizontalDragging = remember {
        mutableStateOf(false)
    }

    BoxWithConstraints {
        // User scrolling is off, so the row moves only through animateScrollToItem below. The
        // pointerInput keys restart the drag detector when currentIndex, list or onSelect change,
        // so onDragEnd reads current values.
        LazyRow(
            modifier = Modifier.pointerInput(currentIndex, list, onSelect) {
                // Sign of the accumulated drag decides whether to switch to the next or previous item
                var totalDragAmount = 0f
                // With currentIndex 2 in five items, a net leftward drag gives onSelect(3). From
                // index 0 a rightward drag gives -1, which fails the indices check. A cancelled
                // drag selects nothing.
                detectHorizontalDragGestures(
                    onDragStart = { isHorizontalDragging.value = true },
                    onDragEnd = {
                        isHorizontalDragging.value = false
                        val switchIndex =
                            if (totalDragAmount < 0) currentIndex + 1 else currentIndex - 1
                        totalDragAmount = 0f
                        if (switchIndex in list.indices) onSelect(switchIndex)
                    },
                    onDragCancel = {
                        isHorizontalDragging.value = false
                        totalDragAmount = 0f
                    }
                ) { change, dragAmount ->
                    change.consume()
                    // Negative totals mean a leftward drag, which moves to currentIndex + 1; a
                    // zero total counts as rightward.
                    totalDragAmount += dragAmount
                }
            },
            state = state,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = false
        ) {
            itemsIndexed(list) { index: Int, item: T ->
                Box(
                    Modifier
                        .animateItem()
                        .onGloballyPositioned { coordinates ->
                            // Items positioned within the middle part of the row become selected
                            val x = coordinates.positionInRoot().x
                            // viewHalfWidth is a third of the width, so for maxWidth 900 px the
                            // center is 450 and the band runs from 300 to 600, tested against the
                            // item's left edge.
                            val viewCenter = constraints.maxWidth / 2f
                            val viewHalfWidth = constraints.maxWidth / 3f
                            val viewMin = viewCenter - viewHalfWidth / 2
                            val viewMax = viewCenter + viewHalfWidth / 2

                            // Writes only on a change, so repeated layout passes add no state
                            // writes. Leaving the band doesn't reset selectIndex.
                            if (x in viewMin..viewMax && selectIndex.value != index) {
                                selectIndex.value = index
                            }
                        }
                ) {
                    itemContent(index, item)
                }
            }
        }
        // Re-runs when the caller changes currentIndex or another item enters the band, pulling
        // the row back to currentIndex.
        LaunchedEffect(key1 = currentIndex, key2 = selectIndex.value) {
            // Since selectIndex starts at 0, a nonzero currentIndex scrolls on first composition.
            if (selectIndex.value != currentIndex) {
                state.animateScrollToItem(index = currentIndex)
            }
        }
    }
}
