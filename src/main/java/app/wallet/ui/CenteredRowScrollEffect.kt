package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the lazy row to the selected item, shifted back by the stored centering offset.
 */
class CenteredRowScrollEffect(
  private val listState: LazyListState,
  private val index: Int,
  private val scrollOffset: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The offset is negated so the item lands that many pixels right of the row start, keeping it
   * centered.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    listState.animateScrollToItem(index, scrollOffset = -scrollOffset.value)
  }
}
