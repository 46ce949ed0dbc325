/*
 * Shows a white, shadowed tab row whose underline follows the pager, then a grey divider, then a
 * horizontal pager that renders the supplied page content. One pagerState drives three things: the
 * tab row's selected index, the indicator drawn by TabIndicatorDraw, and the effect that reports
 * settled pages. The same indicatorWidths list goes to both the indicator and AddCardBottomSheet.
 * The first settled page is recorded but not passed to onPageSettled.
 */
package coupon.compose

import android.annotation.SuppressLint
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import compose.util.AppColors
import compose.util.rememberTabIndicatorWidths
import res.ColorRes

/**
 * 帶底線指示的 MainTab + 分頁內容。
 *
 * 分頁停定時回呼 [onPageSettled]，首次觸發不回呼。
 */
@Composable
fun CouponMainTab(
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabAnnotatedText: @Composable (index: Int, currentPageIndex: Int) -> AnnotatedString,
    pagerContent: @Composable PagerScope.(page: Int) -> Unit,
    onPageSettled: (page: Int) -> Unit = {},
) {
    val pageCount = pagerState.pageCount
    // With no pages nothing is composed, so the indicator never indexes an empty tabPositions
    // list.
    if (pageCount <= 0) return
    val context = LocalContext.current
    val indicatorColor: Color = AppColors.current.accentColor()
    val scope = rememberCoroutineScope()
    // The indicator reads this list at currentPage and targetPage, so it must hold an entry for
    // every page index.
    val indicatorWidths = rememberTabIndicatorWidths(pageCount)

    // The flag is remembered so it survives recomposition, which lets only the very first settled
    // run be swallowed.
    var isFirstSettled by remember { mutableStateOf(false) }
    // The effect restarts whenever currentPage changes. The equality check skips pages passed
    // during a fling: going from 0 to 2, currentPage becomes 1 while targetPage is still 2, so
    // page 1 is not reported.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage == pagerState.targetPage) {
            // 第一次觸發只紀錄，不回呼
            if (!isFirstSettled) isFirstSettled = true
            else onPageSettled(pagerState.currentPage)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(ColorRes.cms_color_white),
            shadowElevation = 5.dp,
        ) {
            // The row's own divider slot is left empty because the grey HorizontalDivider below
            // the surface separates the tabs from the pages instead.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                containerColor = Color(
                    LocalContext.current.getColor(ColorRes.cms_color_white)
                ),
                indicator = { tabPositions ->
                    TabIndicatorDraw(
                        pagerState = pagerState,
                        indicatorWidths = indicatorWidths,
                        indicatorColor = indicatorColor,
                        tabPositions = tabPositions,
                    )
                },
                divider = {},
            ) {
                // The tab cells receive the same pagerState, scope and indicatorWidths that the
                // indicator reads.
                AddCardBottomSheet(
                    pageCount = pageCount,
                    pagerState = pagerState,
                    scope = scope,
                    tabAnnotatedText = tabAnnotatedText,
                    context = context,
                    indicatorWidths = indicatorWidths,
                )
            }
        }

        HorizontalDivider(
            Modifier.fillMaxWidth(),
            color = Color(AndroidColor.parseColor("#E8E8EA")),
        )

        // Setting beyondViewportPageCount to the page count keeps every page composed even when it
        // is off screen.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = pagerState.pageCount,
            pageContent = pagerContent,
        )
    }
}
