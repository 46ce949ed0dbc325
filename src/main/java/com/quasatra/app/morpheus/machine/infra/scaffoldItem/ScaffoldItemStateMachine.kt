package com.quasatra.app.morpheus.machine.infra.scaffoldItem

import com.quasatra.app.morpheus.machine.infra.component.ComponentContext
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.machine.infra.page.PageContext
import com.quasatra.app.morpheus.machine.infra.page.PageMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A scaffold item's life: checked, its content machine made (Ready), then Visible, or Hidden when it has no content to show. */
sealed class ScaffoldItemState {
    object Initializing : ScaffoldItemState()
    data class Checking(val contentId: String?) : ScaffoldItemState()
    data class Ready(val contentId: String) : ScaffoldItemState()
    data class Visible(val contentId: String) : ScaffoldItemState()
    data class Hidden(val reason: String) : ScaffoldItemState()
}

/**
 * Makes the machine of a scaffold item's content: a page for a page path that one of the app's
 * routes matches, a component for a component id; any other content leaves the item hidden.
 */
internal class ScaffoldItemStateMachine(
    private val context: ScaffoldItemContext,
    private val scope: CoroutineScope,
    initializingState: ScaffoldItemState,
) {
    val state: Flow<ScaffoldItemState> = flow {
        val contentId = context.contentId
        emit(ScaffoldItemState.Checking(contentId))
        if (contentId.isNullOrEmpty()) {
            emit(ScaffoldItemState.Hidden("no content"))
            return@flow
        }
        val appGlobal = context.appGlobal
        when (context.contentIdType) {
            ContentIdType.PagePath -> {
                val routes = appGlobal.configStore.routingMap.keys
                if (contentId !in routes && appGlobal.routePathJSMatcher.findRoute(routes, contentId) == null) {
                    emit(ScaffoldItemState.Hidden("no route matches $contentId"))
                    return@flow
                }
                context.contentRef = PageMachine.create(PageContext(id = contentId, parent = context.id, appGlobal = appGlobal, path = contentId), scope)
            }
            ContentIdType.ComponentId -> context.contentRef = ComponentMachine.create(
                ComponentContext(id = contentId, parent = context.id, appGlobal = appGlobal, componentId = contentId), scope
            )
            else -> {
                emit(ScaffoldItemState.Hidden("unsupported content ${context.contentIdType}"))
                return@flow
            }
        }
        emit(ScaffoldItemState.Ready(contentId))
        emit(ScaffoldItemState.Visible(contentId))
    }
}
