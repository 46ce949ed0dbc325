/*
 * Turns a horizontal drag into a page change for a row of items. Each drag step stores its
 * direction in the shared isDragging state, and the end of the drag reads that state to choose the
 * move.
 */
package app.wallet.ui

import androidx.collection.e_2
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CenteredLazyRowDragCoroutine(
    private val itemIndex: Int,
    private val items: List<Any>,
    private val onPageChange: (Int) -> Unit,
    private val isDragging: MutableState<Boolean>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures(
            onDragEnd = {
                if (isDragging.value) {
                    // After a final leftward step, nothing happens on the last item or beyond it;
                    // otherwise the index, step 1 and callback go to e_2.a.
                    if (itemIndex < items.lastIndex) {
                        e_2.a(itemIndex, 1, onPageChange)
                    }
                } else if (itemIndex > 0) {
                    // A final step that is rightward or zero moves back one page, so index 3 asks
                    // for page 2; at index 0 no call is made.
                    onPageChange(itemIndex - 1)
                }
            },
            onHorizontalDrag = { change, amount ->
                change.consume()
                isDragging.value = amount < 0f
            },
        )
    }
}
