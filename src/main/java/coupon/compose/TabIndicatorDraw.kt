/*
 * Computes the underline's x offset and width from three inputs: the pager's current page, the
 * neighbouring page it is moving toward, and the scroll fraction. It then draws a 3dp rounded bar
 * at the bottom-left of the tab row's indicator area. Positions come from TabRow's tabPositions
 * and widths from the shared indicatorWidths list, and both are indexed by page.
 */
package coupon.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * 供 [CouponMainTab] 使用的底線指示：依分頁滑動比例，在目前與目標分頁標籤間插值位置與寬度。
 */
@Composable
fun TabIndicatorDraw(
    pagerState: PagerState,
    indicatorWidths: SnapshotStateList<Dp>,
    indicatorColor: Color,
    tabPositions: List<TabPosition>,
) {
    val currentTabPosition = tabPositions[pagerState.currentPage]
    val currentTabWidth = indicatorWidths[pagerState.currentPage]
    // While dragging, the target equals the current page, so the neighbour is picked by the sign
    // of the fraction: negative picks the previous page, otherwise the next. At fraction 0 the
    // lerp still lands exactly on the current tab.
    val targetPage = if (pagerState.targetPage == pagerState.currentPage) {
        if (pagerState.currentPageOffsetFraction < 0f) {
            pagerState.currentPage - 1
        } else {
            pagerState.currentPage + 1
        }
    } else pagerState.targetPage
    // getOrNull returns null past either end, for example -1 on the first page or pageCount on the
    // last. The bar then stays on the current tab without interpolating.
    val targetTab = tabPositions.getOrNull(targetPage)
    val indicatorOffset: Dp
    val indicatorWidth: Dp
    if (targetTab == null) {
        // Centres the bar under the tab. A tab spanning 0–120dp with a 40dp bar gives (120+0−40)/2
        // = 40dp, so the bar covers 40–80dp.
        indicatorOffset = (currentTabPosition.right + currentTabPosition.left - currentTabWidth) / 2
        indicatorWidth = currentTabWidth
    } else {
        val targetTabWidth = indicatorWidths[targetPage]
        // Moves linearly between the two centred offsets by the absolute fraction. Halfway (0.5)
        // between 40dp and 160dp gives 100dp.
        indicatorOffset = androidx.compose.ui.unit.lerp(
            (currentTabPosition.right + currentTabPosition.left - currentTabWidth) / 2,
            (targetTab.right + targetTab.left - targetTabWidth) / 2,
            abs(pagerState.currentPageOffsetFraction)
        )
        // Widths blend the same way: 40dp and 60dp at fraction 0.25 give 45dp. The outer abs keeps
        // the width non-negative.
        indicatorWidth = abs(
            androidx.compose.ui.unit.lerp(
                currentTabWidth,
                targetTabWidth,
                abs(pagerState.currentPageOffsetFraction)
            ).value
        ).dp
    }
    // wrapContentSize(BottomStart) pins the bar to the bottom-left of the full-width box, so the
    // offset is measured from the tab row's left edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(indicatorWidth)
            .fillMaxWidth()
            .height(3.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(indicatorColor)
    )
}
