/*
 * Draws a container element with exactly one child. A dynamic element's data is mapped first and
 * passed with the component's style to getElementUIInfo. The renderer then gets a one-item child
 * list that draws the child id.
 */
package com.quasatra.app.androiduicore.presentation.element.singleContent

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.element.utils.elementMappedResult
import com.quasatra.app.androiduicore.presentation.element.utils.getElementUIInfo
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState

/** A container element with the one child element [value]. */
@Composable
fun SingleContentElement(elementConfig: ElementConfig, elementId: String, value: String) {
    val state = LocalComponentUIState.current
    // Runs before the info check, so its saved state and any data listener exist even when nothing
    // is drawn.
    val mappedResult = elementMappedResult(elementConfig, elementId)
    val info = getElementUIInfo(elementConfig.elementRef, state, elementId, state.style[elementConfig.styleId], mappedResult) ?: return
    LocalElementUIContent.current.element(info, listOf { DCContent(value) })()
}
