package com.quasatra.app.androiduicore.ui.element.slot.scrollbox

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.morpheus.model.valueobject.ScrollBoxElementModel

fun renderScrollBoxElement(
    info: DCScrollBoxInfo
): @Composable () -> Unit =  {
    val state = rememberScrollState()
    DCStyleContainer(
        style = info.style
    ) {
        DCScrollDistinctBox(
            model = info.model,
            state = state,
            prevItems = info.prevItems,
            nextItems = info.nextItems,
            items = info.items
        )
    }

    info.model?.indicatorType?.let { indicatorType ->
        if (indicatorType != ScrollBoxElementModel.IndicatorType.None && state.maxValue > 0) {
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
