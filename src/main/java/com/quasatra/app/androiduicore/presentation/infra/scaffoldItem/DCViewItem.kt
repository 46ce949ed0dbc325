/*
 * Draws one scaffold item by turning its state machine into UI state, then rendering either a
 * whole page or a single component, depending on the content type. Each branch wraps its content
 * in a render-status handler. When the matching component reports that it has rendered, the
 * handler dismisses the shared skeleton host.
 */
package com.quasatra.app.androiduicore.presentation.infra.scaffoldItem

import androidx.compose.runtime.Composable

import com.quasatra.app.androiduicore.presentation.context.LocalSkeletonHost
import com.quasatra.app.androiduicore.presentation.context.ProvideComponentRenderStatusHandler
import com.quasatra.app.androiduicore.presentation.context.SkeletonState
import com.quasatra.app.androiduicore.presentation.infra.component.DCComponent
import com.quasatra.app.androiduicore.presentation.infra.component.produceComponentUIState
import com.quasatra.app.androiduicore.presentation.infra.page.DCPage
import com.quasatra.app.androiduicore.presentation.infra.page.producePageUIState
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.machine.infra.page.PageMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine

@Composable
fun DCViewItem(stateMachine: ScaffoldItemMachine?) {

    // A missing machine draws nothing.
    stateMachine ?: return

    DCLogger.log(LogLevel.Verbose) {
        "[UICORE] ViewItem stateMachine id =${stateMachine.context.id}"
    }

    // When skip is set, neither the content nor any skeleton handling runs.
    val (skip, id, _, contentType, contentId, machine) = produceScaffoldItemUIState(stateMachine)

    if (skip) {
        return
    }

    DCLogger.log(LogLevel.Verbose) {
        "[UICORE] ViewItem id = $id, contentType = $contentType, contentId = $contentId"
    }

    // If no host is provided, the dismiss calls below do nothing.
    val skeletonHost = LocalSkeletonHost.current

    // Any other content type, or a machine that is not of the expected type, renders nothing.
    when (contentType) {
        "page" -> {
            (machine as? PageMachine)?.let { pageMachine ->
                ProvideComponentRenderStatusHandler(onRender = { componentId ->
                    if (skeletonHost?.skeletonStateFlow?.value == SkeletonState.Show) {
                        // The target component is found this way: take the first area name in the
                        // first row of areasTemplate, then that area's first component key, then
                        // that component's id. For example, [["top","body"]] leads to area "top",
                        // then its first key, then the id of that component.
                        pageMachine.context.config?.pageRaw?.let { pageSchema ->
                            val areaKey = (pageSchema.area[pageSchema.areasTemplate?.firstOrNull()?.firstOrNull()
                                ?: ""]?.component)?.firstOrNull()

                            //是否是第一个组件渲染完成，是的话取消fakeUI
                            if (pageSchema.component[areaKey]?.id == componentId) {
                                skeletonHost?.dismiss()
                            }
                        }
                    }
                }) {
                    // The page is redrawn when the State returned by producePageUIState changes.
                    DCPage(pageUiState = producePageUIState(pageMachine).value)
                }
            }
        }

        "component" -> {
            (machine as? ComponentMachine)?.let { componentMachine ->
                ProvideComponentRenderStatusHandler(onRender = { componentId ->
                    if (componentMachine.context.componentId == componentId) {
                        // Unlike the page branch, this does not check that the skeleton is showing
                        // before dismissing it.
                        skeletonHost?.dismiss()
                    }
                }) {
                    DCComponent(produceComponentUIState(componentMachine))
                }

            }
        }

        else -> {

        }
    }
}
