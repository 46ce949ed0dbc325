/*
 * Adapts a page index into a launched coroutine that jumps the pager to that page without
 * animation, so it fits where a plain (Int) -> Unit callback is expected. Each call launches its
 * own coroutine, which stops if the scope is cancelled.
 */
package player

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToPageHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : (Int) -> Unit {

    override fun invoke(page: Int) {
        scope.launch {
            pagerState.scrollToPage(page)
        }
    }
}
