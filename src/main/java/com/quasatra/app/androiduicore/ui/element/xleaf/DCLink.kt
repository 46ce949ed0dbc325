/*
 * Renders a Link element by putting its child composables in one Box inside DCStyleContainer,
 * wrapped by ElementWrapper with the element's click events and payload.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapperContext
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer

/** A Link element: its children, which a tap follows the link from (after its click events). */
fun renderLinkElement(info: DCLinkInfo, contentList: List<@Composable () -> Unit>? = emptyList()): @Composable () -> Unit {
    val model = info.elementModel
    if (model?.visible == false) return {}
    return {
        ElementWrapper(ElementWrapperContext.from(model, ElementWrapperContext.Event(model?.clickEvents, model?.actionPayload))) {
            DCStyleContainer(model?.elementType, info.style) {
                // Box stacks the children, so later ones are drawn over earlier ones; a null list
                // draws an empty Box.
                Box { contentList?.forEach { it() } }
            }
        }
    }
}
