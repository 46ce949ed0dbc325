package coupon.compose

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tabs of [CouponMainTab]'s row, one a page: each shows its title, scrolls the pager to its page
 * when tapped, and records its title's width in [indicatorWidths] for the indicator under it.
 */
@Composable
fun AddCardBottomSheet(
    pageCount: Int,
    pagerState: PagerState,
    scope: CoroutineScope,
    tabAnnotatedText: @Composable (index: Int, currentPageIndex: Int) -> AnnotatedString,
    context: Context,
    indicatorWidths: SnapshotStateList<Dp>,
) {
    val density = LocalDensity.current
    repeat(pageCount) { index ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
            text = {
                Text(
                    tabAnnotatedText(index, pagerState.currentPage),
                    Modifier.onSizeChanged { with(density) { indicatorWidths[index] = it.width.toDp() } },
                )
            },
        )
    }
}
