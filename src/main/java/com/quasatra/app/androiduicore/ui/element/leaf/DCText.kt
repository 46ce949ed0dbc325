/*
 * Turns a Text element model and its style into a composable that shows the element's text,
 * wrapped by ElementWrapper for click events and by DCStyleContainer for its style.
 */
package com.quasatra.app.androiduicore.ui.element.leaf

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapperContext
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.presentation.style.DCStyleUtils
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.Style
import com.quasatra.app.morpheus.model.valueobject.TextElementModel

data class DCTextInfo(val style: Style?, val elementModel: TextElementModel?) : DCElementUIInfo {
    override val model = elementModel
}

/** The text of a Text element in its text style; nothing when it is not visible. */
fun renderDCText(info: DCTextInfo): @Composable () -> Unit {
    val model = info.elementModel
    // The captured model decides visibility once, so a model later marked invisible needs a new
    // render call to disappear.
    if (model?.visible == false) return {}
    return {
        ElementWrapper(ElementWrapperContext.from(model, ElementWrapperContext.Event(model?.clickEvents, model?.actionPayload))) {
            DCStyleContainer(model?.elementType, info.style) {
                // A null model or null text still draws a Text, with an empty string.
                Text(model?.text.orEmpty(), style = DCStyleUtils.textStyle(info.style?.textStyle))
            }
        }
    }
}
