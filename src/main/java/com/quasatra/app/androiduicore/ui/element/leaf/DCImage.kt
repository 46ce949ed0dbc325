/*
 * Turns an Image element model and its style into a composable that loads the picture
 * asynchronously with Coil, inside ElementWrapper for click events and DCStyleContainer for style.
 */
package com.quasatra.app.androiduicore.ui.element.leaf

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ElementWrapperContext
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.ImageElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

data class DCImageInfo(val elementModel: ImageElementModel?, val style: Style?) : DCElementUIInfo {
    override val model = elementModel
}

/** The image at the Image element's src, as wide as its container, described by its alt text. */
fun renderDCImage(info: DCImageInfo): @Composable () -> Unit {
    val model = info.elementModel
    // Only a model explicitly marked not visible yields an empty composable; a null model still
    // renders, with a null source.
    if (model?.visible == false) return {}
    return {
        ElementWrapper(ElementWrapperContext.from(model, ElementWrapperContext.Event(model?.clickEvents, model?.actionPayload))) {
            DCStyleContainer(model?.elementType, info.style) {
                // FillWidth scales the image to the full width and keeps its aspect ratio, so its
                // height follows the picture's proportions.
                AsyncImage(model?.src, model?.alt, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            }
        }
    }
}
