/*
 * Builds a composable that draws a scroll box inside its style container and, under it, an
 * optional scrollbar. Both read the same remembered ScrollState. DCScrollBoxInfo carries the
 * config, style, arrow slots and item slots. renderScrollBoxElement turns that into a lambda: the
 * lambda passes the state to DCScrollDistinctBox, then checks the same state to decide whether to
 * draw ScrollBar.
 */
package com.quasatra.app.androiduicore.ui.element.slot.scrollbox

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.ScrollBoxElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

/** A scroll box: its items and the buttons that page them back and forth. */
data class DCScrollBoxInfo(
    val scrollBoxConfig: ScrollBoxElementModel?,
    val styleConfig: Style?,
    val leftArrow: @Composable () -> Unit,
    val rightArrow: @Composable () -> Unit,
    val items: List<@Composable () -> Unit>,
) : DCElementUIInfo {
    /**
     * Exposes scrollBoxConfig as the element model. When it is null, indicatorType is null too and
     * no scrollbar is drawn.
     */
    override val model = scrollBoxConfig
}

/**
 * Returns a lambda instead of drawing. rememberScrollState runs only when the caller invokes that
 * lambda inside composition.
 */
fun renderScrollBoxElement(
    info: DCScrollBoxInfo
): @Composable () -> Unit =  {
    val state = rememberScrollState()
    DCStyleContainer(
        style = info.styleConfig
    ) {
        // The box receives the state object that ScrollBar reads below, so scrolling the box moves
        // the thumb.
        DCScrollDistinctBox(
            model = info.model,
            scrollState = state,
            prevItems = info.leftArrow,
            nextItems = info.rightArrow,
            items = info.items
        )
    }

    info.model?.indicatorType?.let { indicatorType ->
        if (indicatorType != ScrollBoxElementModel.IndicatorType.None && state.maxValue > 0) {
            // Drawn only when the indicator type is not None and the content overflows (maxValue >
            // 0). ShortLine picks the fixed-width track.
            ScrollBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                state = state,
                isShortIndicator = info.model?.indicatorType == ScrollBoxElementModel.IndicatorType.ShortLine
            )
        }
    }
}
