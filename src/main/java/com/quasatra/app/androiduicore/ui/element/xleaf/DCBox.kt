/*
 * Turns a box element into Compose UI. renderBoxElement returns a composable lambda, which is
 * empty when the model is explicitly invisible. Otherwise the lambda wraps DCBox in ElementWrapper
 * with the model's click events and action payload. DCBox picks a column or box layout from the
 * number of children and passes that choice on through the style layout context.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quasatra.app.androiduicore.presentation.context.DCStyleContextProvider
import com.quasatra.app.androiduicore.presentation.context.LocalDCStyleLayoutContext as localDCStyleLayoutContext
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapperContext
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.element.leaf.DCTextInfo
import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.Color
import com.quasatra.app.morpheus.model.valueobject.Style
import com.quasatra.app.morpheus.model.valueobject.TextElementModel
import com.quasatra.app.morpheus.model.valueobject.TextStyle

@SuppressLint("NewApi")
@Composable
@Preview
fun DCBoxPreview() {
    // One style is shared by both the sample text info and the box info.
    val style = Style(
        textStyle = TextStyle(
            fontSize = 14.0,
            color = Color("#c5484e"),
            fontWeight = 600.0,
        )
    )
    val textInfo = DCTextInfo(
        style,
        TextElementModel(text = "this a text with box")
    )
    val boxInfo = DCBoxInfo(BoxElementModel(), style)
}

@Composable
fun DCBox(info: DCBoxInfo, contentList: List<@Composable () -> Unit>? = emptyList()) {
    val style = info.style
    // More than one child is stacked in a column; otherwise the children are laid out in a box.
    if (!contentList.isNullOrEmpty() && contentList.size > 1) {
        // The current layout context is copied with only isColumn changed, so descendants keep
        // every other inherited field.
        DCStyleContextProvider(
            layoutContext = localDCStyleLayoutContext.current.copy(
                isColumn = true
            )
        ) {
            DCStyleContainer(style = style) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Children are emitted in list order, from top to bottom.
                    contentList.map {
                        it()
                    }
                }
            }
        }
    } else {
        DCStyleContextProvider(
            layoutContext = localDCStyleLayoutContext.current.copy(
                isColumn = false
            )
        ) {
            // A null list gives an empty Box, because of the safe call.
            DCStyleContainer(style = style) { Box { contentList?.map { it() }; } }
        }
    }
}

fun renderBoxElement(
    info: DCBoxInfo,
    contentList: List<@Composable () -> Unit>? = emptyList(),
): @Composable () -> Unit {

    // Only an explicit false hides the element; a null model or a null visible value still
    // renders.
    if (info.model?.visible == false) {
        return {}
    }

    return {
        ElementWrapper(
            context = ElementWrapperContext.from(
                info.model,
                ElementWrapperContext.Event(
                    info.model?.clickEvents,
                    info.model?.actionPayload
                )
            )
        ) { DCBox(info = info, contentList) }
    }
}
