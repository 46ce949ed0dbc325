package com.quasatra.app.androiduicore.presentation.element.leaf

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.element.utils.elementMappedResult
import com.quasatra.app.androiduicore.presentation.element.utils.getElementUIInfo
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState

/** An element without children (text, image, icon, input, video), with its data mapped onto its model when it is dynamic. */
@Composable
fun LeafElement(elementConfig: ElementConfig, elementId: String) {
    val state = LocalComponentUIState.current
    val mappedResult = elementMappedResult(elementConfig, elementId)
    val info = getElementUIInfo(elementConfig.elementRef, state, elementId, state.style[elementConfig.styleId], mappedResult) ?: return
    LocalElementUIContent.current.element(info)()
}
