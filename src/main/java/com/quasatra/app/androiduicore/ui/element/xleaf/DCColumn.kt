/*
 * Renders a Column element: the given child composables, in list order, in a vertical Column
 * inside DCStyleContainer, wrapped by ElementWrapper with the element's click events and action
 * payload.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapperContext
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer

/** A Column element: its children stacked top to bottom; nothing when it is not visible. */
fun renderColumnElement(info: DCColumnInfo, contentList: List<@Composable () -> Unit>? = emptyList()): @Composable () -> Unit {
    val model = info.elementModel
    if (model?.visible == false) return {}
    return {
        ElementWrapper(ElementWrapperContext.from(model, ElementWrapperContext.Event(model?.clickEvents, model?.actionPayload))) {
            DCStyleContainer(model?.elementType, info.style) {
                // A null content list draws an empty column, as does the default empty list.
                Column { contentList?.forEach { it() } }
            }
        }
    }
}
