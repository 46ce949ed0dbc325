/*
 * Draws a container element with a fixed list of children. Its UI info comes from the enclosing
 * component's state and style, and each child id becomes its own DCContent lambda.
 */
package com.quasatra.app.androiduicore.presentation.element.distinctContent.content

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.utils.getElementUIInfo
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState

/** A container element ([applicatorNode] names its type) with the fixed children [staticContent], styled by [styleConfig]. */
@Composable
fun DistinctStaticData(styleConfig: String, applicatorNode: String, staticContent: List<String>, tag: String) {
    val state = LocalComponentUIState.current
    // A null info means nothing is drawn for this element, its children included.
    val info = getElementUIInfo(applicatorNode, state, tag, state.style[styleConfig]) ?: return
    LocalElementUIContent.current.element(info, staticContent.map { id -> @Composable { DCContent(id) } })()
}
