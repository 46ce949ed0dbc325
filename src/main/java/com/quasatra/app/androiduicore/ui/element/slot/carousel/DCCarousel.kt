/*
 * Renders a carousel element as a horizontal pager of slide composables in DCStyleContainer, with
 * left and right arrow composables overlaid at the vertical centre of each edge. Tapping an arrow
 * launches an animated scroll one page back or forward in a scope tied to the composition.
 */
package com.quasatra.app.androiduicore.ui.element.slot.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.Style
import kotlinx.coroutines.launch

/** A carousel: its slides and the arrows that turn them. */
data class DCCarouselInfo(
    val slideShowConfig: CarouselElementModel?,
    val styleConfig: Style?,
    val leftArrow: @Composable () -> Unit,
    val rightArrow: @Composable () -> Unit,
    val slides: List<@Composable () -> Unit>,
) : DCElementUIInfo {
    override val model = slideShowConfig
}

/** One slide at a time, swiped or turned by the arrows at its sides; nothing when it is not visible. */
fun renderCarouselElement(info: DCCarouselInfo): @Composable () -> Unit {
    if (info.slideShowConfig?.visible == false) return {}
    return {
        // The page count is read from the captured slides list whenever the pager asks for it.
        val pagerState = rememberPagerState { info.slides.size }
        val scope = rememberCoroutineScope()
        DCStyleContainer(info.slideShowConfig?.elementType, info.styleConfig) {
            Box(Modifier.fillMaxWidth()) {
                HorizontalPager(pagerState, Modifier.fillMaxWidth()) { page -> info.slides[page]() }
                Box(Modifier.align(Alignment.CenterStart).clickable {
                    // Clamped so the first page stays put: from page 0 the target stays 0.
                    scope.launch { pagerState.animateScrollToPage((pagerState.currentPage - 1).coerceAtLeast(0)) }
                }) { info.leftArrow() }
                Box(Modifier.align(Alignment.CenterEnd).clickable {
                    // Clamps to the last page; with no slides lastIndex is -1, raised to 0.
                    // Example: on page 2 of 3 slides the target stays 2.
                    scope.launch { pagerState.animateScrollToPage((pagerState.currentPage + 1).coerceAtMost(info.slides.lastIndex.coerceAtLeast(0))) }
                }) { info.rightArrow() }
            }
        }
    }
}
