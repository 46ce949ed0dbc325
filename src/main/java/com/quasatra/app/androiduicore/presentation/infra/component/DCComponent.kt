/*
 * Renders one component from its state. DCComponent publishes the state through a composition
 * local, wraps the content in event handling and a wrapper that carries namespace, href and click
 * data, and after composition reports the component id to any render status handler.
 * DCComponentContent reads that local and maps each template area to a composable that draws its
 * content. It then hands the grid size and that map to the area layout inside the component's
 * style container. The two helper functions return composable lambdas, so content is built only
 * when the layout invokes them.
 */
package com.quasatra.app.androiduicore.presentation.infra.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

import com.quasatra.app.androiduicore.presentation.context.ComponentRenderStatusHandler
import com.quasatra.app.androiduicore.presentation.context.LocalComponentRenderStatusHandler
import com.quasatra.app.androiduicore.presentation.context.wrapper.ComponentWrapper
import com.quasatra.app.androiduicore.presentation.context.wrapper.ComponentWrapperContext
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.hoc.event.EventHandler
import com.quasatra.app.androiduicore.presentation.hoc.href.dcAnchor
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.area.DCAreasLayout
import com.quasatra.app.androiduicore.ui.area.DCAreasLayoutInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

/**
 * A static local: a newly provided value recomposes the whole provided subtree, and the default
 * lambda runs only on first read, so the later-declared defaultComponentUIState is already set by
 * then.
 */
val LocalComponentUIState: ProvidableCompositionLocal<ComponentState> = staticCompositionLocalOf { defaultComponentUIState }
val defaultComponentUIState = ComponentState()

@Composable
fun DCComponent(
    uiState: ComponentUIState,
) {
    DCLogger.log(LogLevel.Verbose, msgLambda = { "[UICORE] DCComponent componentId = ${uiState.componentState.componentId}"})
    CompositionLocalProvider(
        LocalComponentUIState provides uiState.componentState,
    ) {
        // While processing, nothing is drawn and no render is reported.
        if(!uiState.isProcessing) {
            // The event handler encloses the wrapper, so the component's own click events run its actions.
            EventHandler {
            ComponentWrapper(
                context = ComponentWrapperContext(
                    componentNamespace = uiState.componentState.componentNameSpace,
                    hrefValue = uiState.componentState.hrefValue,
                    event = ComponentWrapperContext.Event(
                        clickEvents = uiState.componentState.clickEvents,
                        actionPayload = uiState.componentState.actionPayload
                    )
                )
            ) {
                    DCComponentContent(
                        Modifier
                            .dcAnchor(uiState.componentState.componentId)
                    )
            }
            }
            val componentRenderStatusHandler: ComponentRenderStatusHandler? = LocalComponentRenderStatusHandler.current
            // Keyed on Unit, so the report runs once each time this block enters composition, not
            // on every recomposition; with no handler provided it does nothing.
            LaunchedEffect(Unit) {
                componentRenderStatusHandler?.render(uiState.componentState.componentId)
            }
        }
    }
}

@Composable
fun DCComponentContent(
    modifier: Modifier = Modifier
) {
    val uiState = LocalComponentUIState.current

    // columns ends as the size of the last template row, e.g. [["h","h"],["s","m"]] gives rows 2
    // and columns 2, while an empty template gives rows 0 and columns 1.
    var columns = 1
    var rows = uiState.areaTemplate.size
    val style = uiState.selfStyle

    val contentMap = mutableMapOf<String, @Composable () -> Unit>()
    for (areaRowTemplates in uiState.areaTemplate) {
        columns = areaRowTemplates.size
        for (areaId in areaRowTemplates) {
            // Template ids without an area entry get no content.
            var areaState = uiState.area[areaId] ?: continue
            var areaContent = areaState.content
            // The first area entry showing the same content gets the rendered content
            for (contentState in uiState.area) {
                val cs = contentState.value?.content
                if(areaContent == cs) {
                    contentMap[contentState.key] = { generateDCContent(areaContentName = cs)() }
                    break
                }
            }
        }
    }

    DCStyleContainer(style = style) {
        // Both gaps are fixed at 0, and the returned lambda is invoked at once inside the style
        // container.
        renderAreasTemplate(columns, rows, 0, 0, modifier.fillMaxWidth(), uiState.areaTemplate, contentMap)()
    }

}

fun generateDCContent(
    areaContentName: String?
): @Composable () -> Unit {
    // DCContent is called only when the returned lambda is invoked during composition.
    return {
        DCContent(areaContentName)
    }
}

fun renderAreasTemplate(
    columns: Int,
    rows: Int,
    columnGap: Int?,
    rowGap: Int?,
    modifier: Modifier,
    areaTemplate: List<List<String>>,
    contentMap: Map<String, @Composable () -> Unit> = mutableMapOf()
): @Composable () -> Unit {
    return {
        DCAreasLayout(
            DCAreasLayoutInfo(
                columns = columns,
                rows = rows,
                columnGap = columnGap,
                rowGap = rowGap,
                contentMap = contentMap,
                areaTemplate = areaTemplate
            ),
            modifier
        )
    }
}
