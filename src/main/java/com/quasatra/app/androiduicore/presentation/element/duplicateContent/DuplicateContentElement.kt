/*
 * Draws a container element whose single child repeats once per data record.
 * DuplicateDynamicContentItems builds the copies, and the renderer from LocalElementUIContent
 * takes them as children.
 */
package com.quasatra.app.androiduicore.presentation.element.duplicateContent

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.element.duplicateContent.dynamic.DuplicateDynamicContentItems
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.element.utils.getElementUIInfo
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState

/** A container element showing its child [content] once per record of its data. */
@Composable
fun DuplicateContentElement(elementConfig: ElementConfig, elementId: String, content: String) {
    val state = LocalComponentUIState.current
    // A missing data source or mapping becomes empty, so the copies then come only from the
    // enclosing list's record. This runs before the info check on every composition.
    val items = DuplicateDynamicContentItems(
        key = elementId,
        dataSourceId = elementConfig.elementDataSource.orEmpty(),
        dataMapping = elementConfig.elementDataMapping.orEmpty(),
        rootContent = content,
    )
    val info = getElementUIInfo(elementConfig.elementRef, state, elementId, state.style[elementConfig.styleId]) ?: return
    LocalElementUIContent.current.element(info, items)()
}
