/*
 * Builds a button element as a composable lambda: a hidden model yields an empty lambda. Otherwise
 * the content is nested, outside in, in an element wrapper carrying the model's click events and
 * payload, then a style container, then a Box that draws each content lambda.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapperContext
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.morpheus.model.valueobject.ButtonElementModel

@Composable
fun DCButton(
    model: ButtonElementModel?,
    contentList: List<@Composable () -> Unit>? = emptyList()
){
    Box {
        // A null list leaves the Box empty; lambdas run in list order.
        contentList?.forEach {
            it.invoke()
        }
    }
}

@Preview
@Composable
fun DCButtonPreview(){
}

fun renderButtonElement(
    info: DCButtonInfo,
    contentList: List<@Composable () -> Unit>? = emptyList()
): @Composable () -> Unit {
    val (model, style) = info
    // Invisible buttons render nothing
    if (model != null && !model.visible) {
        return {}
    }
    // A null model reaches here and renders as visible.
    return {
        ElementWrapper(
            ElementWrapperContext.from(
                info.model,
                ElementWrapperContext.Event(info.model?.clickEvents, info.model?.actionPayload)
            )
        ) {
            DCStyleContainer(style = style) {
                DCButton(model, contentList)
            }
        }
    }
}
