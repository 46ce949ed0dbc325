/*
 * Draws a page once it is no longer processing. Each area becomes a column of the page's
 * components in the area's listed order, and DCAreasLayout places those columns by the areas
 * template. The page owns the anchors that nested content registers through LocalAnchors. The
 * LocalAnchorListener it provides looks up an anchor's offset within the page and animates the
 * scroll there.
 */
package com.quasatra.app.androiduicore.presentation.infra.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import com.quasatra.app.androiduicore.presentation.context.LocalPageContext
import com.quasatra.app.androiduicore.presentation.context.wrapper.PageWrapperContextProvider
import com.quasatra.app.androiduicore.presentation.hoc.href.DCAnchors
import com.quasatra.app.androiduicore.presentation.hoc.href.LocalAnchorListener
import com.quasatra.app.androiduicore.presentation.hoc.href.LocalAnchors
import com.quasatra.app.androiduicore.presentation.infra.component.DCComponent
import com.quasatra.app.androiduicore.presentation.infra.component.produceComponentUIState
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.area.DCAreasLayout
import com.quasatra.app.androiduicore.ui.area.DCAreasLayoutInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import kotlinx.coroutines.launch
import unnamed.PageUIState

/**
 * A page: its areas laid out by its areas template, each showing the page's components placed in
 * it, top to bottom, in a column that scrolls and that "#anchor" links scroll to a component in.
 * Nothing is drawn while the page is processing.
 */
@Composable
fun DCPage(pageUiState: PageUIState) {
    DCLogger.log(LogLevel.Verbose) { "[UICORE] DCPage id = ${pageUiState.id}, isProcessing = ${pageUiState.isProcessing}" }
    // This returns before any remember call, so the scroll state and anchors are first created
    // when processing ends.
    if (pageUiState.isProcessing) return
    val componentRefs = pageUiState.context?.componentRefs.orEmpty()
    val areasTemplate = pageUiState.areasTemplate.orEmpty()
    // Each area id maps to a column lambda. Component keys missing from componentRefs are skipped.
    val contentMap: Map<String, @Composable () -> Unit> = pageUiState.area.orEmpty().mapValues { (_, area) ->
        @Composable {
            Column(Modifier.fillMaxWidth()) {
                area.component.orEmpty().forEach { key -> componentRefs[key]?.let { DCComponent(produceComponentUIState(it)) } }
            }
        }
    }
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val anchors = remember { DCAnchors() }
    // A one-slot array holds the page column's latest coordinates. It is written on layout and
    // read only when an anchor is requested, so writing it never triggers recomposition.
    val page = remember { arrayOfNulls<LayoutCoordinates>(1) }
    // Does nothing before the first layout, or when the anchor is unknown or detached. For
    // example, an anchor 640 px below the page top scrolls the page to 640.
    val onAnchor: (String) -> Unit = { id ->
        page[0]?.let { anchors.offsetIn(it, id) }?.let { offset -> scope.launch { scrollState.animateScrollTo(offset.toInt()) } }
    }
    CompositionLocalProvider(LocalPageContext provides pageUiState, LocalAnchors provides anchors, LocalAnchorListener provides onAnchor) {
        PageWrapperContextProvider {
            Column(Modifier.fillMaxWidth().verticalScroll(scrollState)) {
                // Coordinates come from this inner column, inside the scrolling one. Anchor
                // offsets are therefore measured from the page's top and not the viewport, which
                // is what animateScrollTo expects.
                Column(Modifier.fillMaxWidth().onGloballyPositioned { page[0] = it }) {
                    DCStyleContainer(style = pageUiState.selfStyle) {
                        // The column count is the longest template row, or 1 for an empty
                        // template, and the row count is the number of template rows. For example,
                        // [[a, b], [c]] gives 2 columns and 2 rows.
                        DCAreasLayout(
                            DCAreasLayoutInfo(
                                columns = areasTemplate.maxOfOrNull { it.size } ?: 1,
                                rows = areasTemplate.size,
                                columnGap = 0,
                                rowGap = 0,
                                contentMap = contentMap,
                                areaTemplate = areasTemplate,
                            ),
                            Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}
