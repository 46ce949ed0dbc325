/*
 * Builds the coupon main screen as a tabbed pager, with tab titles colored by which tab is
 * selected. Each page index is looked up in CouponListPage.values() to choose its content. The
 * collected and history pages show their content only while loginState is true, and otherwise show
 * a LoginPrompt wired to onLoginPrompt. When a page settles, onTabSelected always runs for that
 * page, preceded by onLoginRequiredTab when the page is not the first and no user is logged in.
 */
package coupon.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import login.LoginPrompt
import compose.util.AppColors
import title.TabTitleFormatter
import res.ColorRes
import p4.CouponListPage

@Composable
fun CouponMainScreen(
    modifier: Modifier,
    pagerState: PagerState,
    loginState: State<Boolean>,
    onLoginRequiredTab: (tab: CouponListPage) -> Unit = {},
    onLoginPrompt: () -> Unit = {},
    couponListContent: @Composable () -> Unit = { PlaceholderContent("優惠券列表") },
    collectedCouponContent: @Composable () -> Unit = { PlaceholderContent("已領取優惠券") },
    historyContent: @Composable () -> Unit = { PlaceholderContent("過往兌換優惠券") },
    onTabSelected: (tab: CouponListPage) -> Unit = {},
) {
    // The context is read once here and reused by the title lambda when formatting each tab.
    val context = LocalContext.current
    // The tab whose index equals selectedIndex gets the accent color and every other tab gets the
    // black color resource. Its text comes from TabTitleFormatter, so index must be within
    // values().
    val annotatedTabTitle = @Composable { index: Int, selectedIndex: Int ->
        val pages = CouponListPage.values()
        val appColor = AppColors.current
        val defaultColor = colorResource(ColorRes.cms_color_black)
        buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = if (index == selectedIndex) appColor.accentColor() else defaultColor
                )
            ) {
                append(TabTitleFormatter.format(pages[index], context))
            }
        }
    }

    CouponMainTab(
        modifier = modifier.background(color = Color.White),
        pagerState = pagerState,
        tabAnnotatedText = annotatedTabTitle,
        pagerContent = {
            Box(modifier = Modifier.fillMaxSize()) {
                // Page indices follow the enum's declaration order, so reordering CouponListPage
                // changes which content each page shows.
                when (CouponListPage.values()[it]) {
                    CouponListPage.CouponList -> couponListContent()
                    CouponListPage.CollectedCouponList -> {
                        // loginState.value is read during composition, so a login change
                        // recomposes this page and swaps the prompt for the content.
                        if (loginState.value) {
                            collectedCouponContent()
                        } else {
                            LoginPrompt(onClick = onLoginPrompt)
                        }
                    }
                    CouponListPage.CouponHistory -> {
                        if (loginState.value) {
                            historyContent()
                        } else {
                            LoginPrompt(onClick = onLoginPrompt)
                        }
                    }
                }
            }
        },
        onPageSettled = {
            val page = CouponListPage.values()[it]

            // Every tab after the first needs a logged-in user
            if (it > 0 && loginState.value.not()) onLoginRequiredTab(page)
            onTabSelected(page)
        },
    )
}
