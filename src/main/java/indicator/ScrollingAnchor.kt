/*
 * Draws a draggable scrollbar thumb beside a lazy list and keeps the two in sync in both
 * directions. ScrollBar only paints the thumb and reports drags, and ScrollingBarAnchor turns
 * those drags into offset changes on the shared ScrollBarState. ScrollingInteraction then picks a
 * direction from the ScrollSource: a thumb offset becomes a list index and a scroll, or the list's
 * first visible index becomes a thumb offset. The state's containerHeight must be set, and
 * recalculate run, before the list-driven path will move the thumb.
 */
package indicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import scrollbar.ScrollBarState
import scrollbar.ScrollSource

@Composable
fun ScrollBar(
    modifier: Modifier = Modifier,
    barHeight: Dp,
    offset: State<Float>,
    thickness: Dp = 5.dp,
    onDragEnd: () -> Unit,
    onDrag: (Float, Offset) -> Unit,
) {
    val density = LocalDensity.current
    // The thickness in pixels is used as both the thumb's width and its corner radius.
    val cornerRadius = with(density) { thickness.toPx() }
    val mod = modifier
        .fillMaxHeight()
        .width(15.dp)
        .background(Color.Transparent)
        .pointerInput(Unit) {
            // Both a normal drag end and a cancelled one call onDragEnd, so dragging state is
            // cleared either way.
            detectDragGestures(
                onDragEnd = {
                    onDragEnd()
                },
                onDragCancel = {
                    onDragEnd()
                },
                onDrag = { change, dragAmount ->
                    change.consume()
                    onDrag(dragAmount.y, change.position)
                },
            )
        }
    Canvas(
        modifier = mod
    ) {
        // The thumb is right-aligned in the 15dp touch strip, with its top edge at the current
        // offset value in pixels.
        drawRoundRect(
            color = Color.Gray,
            topLeft = Offset(size.width - cornerRadius, offset.value),
            size = Size(cornerRadius, barHeight.toPx()),
            cornerRadius = CornerRadius(x = cornerRadius, y = cornerRadius)
        )
    }
}

@Composable
fun ScrollingBarAnchor(
    scrollBy: State<ScrollSource>,
    scrollBarController: ScrollBarState,
    lazyListState: () -> LazyListState,
    drivenByScrollbar: () -> Unit
) {
    // True only while a drag is active and a non-blank label exists. The bubble is hidden
    // otherwise.
    var P = remember {
        derivedStateOf {
            scrollBarController.isDragging.value && scrollBarController.label.value.isNotBlank()
        }
    }

    Row(
        modifier = Modifier
            .fillMaxHeight()
            .onGloballyPositioned {
                val containerH = it.size.height

                // The state is updated and recalculated only when the height actually changes, not
                // on every layout pass.
                if ( scrollBarController.containerHeight != containerH.toFloat()) {
                     scrollBarController.containerHeight = containerH.toFloat()
                     scrollBarController.recalculate()
                }
            },
        horizontalArrangement = Arrangement.Start
    ) {

        if (P.value) {
            IndicatorBubble(
                Modifier, {

                    // The bubble is centred on the thumb: half the bar height plus the thumb's top
                    // offset.
                    scrollBarController.label.value
                }, offsetY = {
                    (scrollBarController.barHeight.value.div(2)) +  scrollBarController.offset.value
                }
            )
        }

        ScrollBar(
            barHeight = with(LocalDensity.current) {
                // barHeight is kept in pixels on the state and converted to dp here for ScrollBar.
                scrollBarController.barHeight.value.toDp()
            },
            offset = scrollBarController.offset,
            onDragEnd = {
                scrollBarController.isDragging.value = false
            },
            onDrag = { dragAmount, currentPosition ->
                val currentOffset = scrollBarController.offset.value
                if (currentOffset in (currentPosition.y - scrollBarController.barHeight.value)..currentPosition.y) {
                    // A drag is taken up only when the pointer is over the thumb. For example,
                    // with offset 100, barHeight 50 and pointer y 120, the range is 70..120 and
                    // contains 100, so dragging starts. A pointer at y 200 gives 150..200 and is
                    // ignored.
                    scrollBarController.isDragging.value = true
                    drivenByScrollbar()
                    scrollBarController.updateOffset(scrollBarController.offset.value + dragAmount)
                } else if (scrollBarController.isDragging.value) {
                    drivenByScrollbar()
                    scrollBarController.updateOffset(scrollBarController.offset.value + dragAmount)
                }
            }
        )
    }

    ScrollingInteraction(
        scrollBy,
        scrollBarController,
        scrollBarController.offset,
        lazyListState
    )
}

@Composable
fun ScrollingInteraction(
    scroll: State<ScrollSource>,
    scrollBarController: ScrollBarState,
    offset: State<Float>,
    lazyListState: () -> LazyListState
) {
    if (scroll.value == ScrollSource.ScrollingBar) {

        // Re-runs on every thumb offset change while the scrollbar is the scroll source.
        LaunchedEffect(offset.value) {
            val list = lazyListState()
            // 20f is the inset at the top of the track
            val offsetLessPadding : Float = scrollBarController.offset.value - 20f
            val pos = offsetLessPadding
            val denom = scrollBarController.trackHeight() - scrollBarController.barHeight.value


            // For example, offset 220, track 500 and bar 100 give 200 / 400 = 0.5, so with 40
            // items the index is 20.
            val normalized = (pos / denom)
            val index = (normalized * scrollBarController.items.size).toInt()
                .coerceIn(0, scrollBarController.items.lastIndex)
            val label = scrollBarController.items[index].label
            scrollBarController.label.value = label
            list.scrollToItem(index)
        }
    } else {

        // Re-runs only when the list's first visible item changes.
        LaunchedEffect(lazyListState().firstVisibleItemIndex) {
            val list = lazyListState()

            scrollBarController.visibleItemCount = list.layoutInfo.visibleItemsInfo.size
            val viewPortH = scrollBarController.containerHeight

            // Skips the update until the container has been measured, items exist and the bar
            // height is known.
            val ready = scrollBarController.let {
                true
                         && viewPortH != 0f && it.items.isNotEmpty()
                        && it.barHeight.value != 0f
            }
            if (ready) {
                val currentIndex = list.firstVisibleItemIndex.toFloat()
                    .coerceIn(0f, scrollBarController.items.lastIndex.toFloat())
                // Scrolling can only advance over items.size minus the visible count, and that
                // value is floored at 1 so it never divides by zero.
                val denom = (scrollBarController.items.size - scrollBarController.visibleItemCount)
                    .coerceAtLeast(1)

                val p = (currentIndex / denom)

                // For example, 40 items, 10 visible and first index 15 give p = 0.5, so the offset
                // is (500 - 100) * 0.5 + 20 = 220.
                val newOffset = ((scrollBarController.trackHeight() - scrollBarController.barHeight.value) * p) + 20f
                scrollBarController.updateOffset(newOffset)
            }
        }
    }
}
