package scrollbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State of a list's scroll bar: the track is the container less a 20 px inset at each end; the
 * bar's height is the track's share of the rows in view, and its offset (from the container's
 * top) stays within the track.
 */
class ScrollBarState(val items: List<Item>) {
    /** A row of the list; [label] is shown in the bubble while the bar is dragged to it. */
    data class Item(val label: String)

    val isDragging: MutableState<Boolean> = mutableStateOf(false)
    val label: MutableState<String> = mutableStateOf("")
    val barHeight: MutableState<Float> = mutableStateOf(0f)
    val offset: MutableState<Float> = mutableStateOf(INSET)
    var containerHeight = 0f
    var visibleItemCount = 0

    fun trackHeight(): Float = (containerHeight - 2 * INSET).coerceAtLeast(0f)

    /** Sizes the bar for the measured container, then keeps its offset within the track. */
    fun recalculate() {
        barHeight.value = if (items.isEmpty() || trackHeight() == 0f) 0f
        else (trackHeight() * visibleItemCount / items.size).coerceIn(MIN_BAR_HEIGHT.coerceAtMost(trackHeight()), trackHeight())
        updateOffset(offset.value)
    }

    fun updateOffset(newOffset: Float) {
        offset.value = newOffset.coerceIn(INSET, INSET + (trackHeight() - barHeight.value).coerceAtLeast(0f))
    }

    private companion object {
        const val INSET = 20f
        const val MIN_BAR_HEIGHT = 40f
    }
}
