/*
 * Turns an Icon element model and its style into a composable that draws the icon as Text in the
 * icon font taken from the composition. ElementWrapper gets the element's click events and
 * DCStyleContainer its style.
 */
package com.quasatra.app.androiduicore.ui.element.leaf

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.LocalIconFontFamily
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapperContext
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.presentation.style.DCStyleUtils
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.IconElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

data class DCIconInfo(val elementModel: IconElementModel?, val style: Style?) : DCElementUIInfo {
    override val model = elementModel
}

/** The Icon element's glyph in the icon font (its name maps to the glyph; without a font the name is the glyph). */
fun renderDCIcon(info: DCIconInfo): @Composable () -> Unit {
    val model = info.elementModel
    // Visibility is checked once, when the lambda is built, so a hidden icon yields an empty
    // composable; a null model is not hidden and draws an empty text.
    if (model?.visible == false) return {}
    return {
        val iconFont = LocalIconFontFamily.current
        val icon = model?.icon.orEmpty()
        ElementWrapper(ElementWrapperContext.from(model, ElementWrapperContext.Event(model?.clickEvents, model?.actionPayload))) {
            DCStyleContainer(model?.elementType, info.style) {
                // A name missing from the glyph map, or no font at all, draws the name itself.
                Text(iconFont?.glyphs?.get(icon) ?: icon, style = DCStyleUtils.textStyle(info.style?.textStyle), fontFamily = iconFont?.fontFamily)
            }
        }
    }
}
