/*
 * Renders one element of the current component, picking a composable by the kind of child content
 * in the element's parsed config. It reads the component UI state from the composition local,
 * parses the element config, then dispatches on the content kind. String content goes to the
 * single or duplicate renderer, depending on whether the config has child items. Leaf, distinct
 * and slot content each go to their own renderer. Component content draws a nested component taken
 * from the parent context's child component refs.
 */
package com.quasatra.app.androiduicore.presentation.element

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quasatra.app.androiduicore.presentation.element.distinctContent.DistinctContentElement
import com.quasatra.app.androiduicore.presentation.element.duplicateContent.DuplicateContentElement
import com.quasatra.app.androiduicore.presentation.element.leaf.LeafElement
import com.quasatra.app.androiduicore.presentation.element.singleContent.SingleContentElement
import com.quasatra.app.androiduicore.presentation.element.slot.SlotContentElement
import com.quasatra.app.androiduicore.presentation.element.utils.ChildElementContent
import com.quasatra.app.androiduicore.presentation.element.utils.DCConfigUtils
import com.quasatra.app.androiduicore.presentation.infra.component.DCComponent
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.androiduicore.presentation.infra.component.produceComponentUIState
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

@Composable
fun DCContent(elementId: String?) {
    // A null or blank id logs a warning and emits an empty Box, so the caller still gets a layout
    // node rather than nothing.
    if (elementId.isNullOrBlank()) {
        DCLogger.log(LogLevel.Warn) { "[UICORE] DCContent elementId is null or blank" }
        Box(Modifier)
        return
    }

    val componentState = LocalComponentUIState.current

    DCLogger.log(LogLevel.Verbose) {
        "[UICORE] DCContent elementId = $elementId and component id = ${componentState.componentId}"
    }

    // For example, a component state id "home" and element id "title" give "home.title". Remember
    // is keyed on this string alone, so the config is parsed again only when the combined id
    // changes, not on every recomposition.
    val elementRuntimeId = "${componentState.id}.$elementId"
    val elementConfig = remember(elementRuntimeId) {
        DCConfigUtils.parseElementConfig(
            elementId,
            componentState
        )
    }

    when (val childElementContent = elementConfig.childElementContent) {
        is ChildElementContent.StringContent -> {
            // if is null then single else duplicate
            if (elementConfig.childElementItems == null) {
                SingleContentElement(
                    elementConfig = elementConfig,
                    elementId = elementId,
                    value = childElementContent.value
                )
            } else {
                DuplicateContentElement(
                    elementConfig = elementConfig,
                    elementId = elementId,
                    content = childElementContent.value
                )
            }

        }
        is ChildElementContent.LeafContent -> {
            LeafElement(
                elementConfig = elementConfig,
                elementId = elementId
            )
        }
        is ChildElementContent.DistinctContent -> {
            // Distinct content hands its list of strings on unchanged; the renderer then chooses
            // between a static and a dynamic path.
            DistinctContentElement(
                elementConfig = elementConfig,
                elementId = elementId,
                content = childElementContent.value
            )
        }
        is ChildElementContent.ComponentContent -> {
            // A hidden child component emits nothing. A visible one is drawn only when the parent
            // context exists and holds a machine under the combined id; otherwise nothing is
            // emitted either.
            if (childElementContent.visible) {
                // Child components are registered under "<parent id>.<component id>"
                val childComponentId = "${componentState.id}.${childElementContent.componentId}"
                componentState.context?.childComponentRefs?.get(childComponentId)?.let { componentMachine ->
                    DCComponent(produceComponentUIState(componentMachine))
                }
            }
        }

        is ChildElementContent.Slot -> {
            SlotContentElement(
                elementConfig = elementConfig,
                elementId = elementId,
                slotContent = childElementContent
            )
        }

        else -> DCLogger.log(LogLevel.Warn) { "[UICORE] DCContent missing" }
    }
}
