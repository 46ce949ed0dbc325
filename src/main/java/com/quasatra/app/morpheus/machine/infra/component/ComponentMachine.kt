package com.quasatra.app.morpheus.machine.infra.component

import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.machine.DCMachine
import com.quasatra.app.morpheus.model.aggregate.DCComponentRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadComponentRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCTemplateRaw
import com.quasatra.app.morpheus.model.valueobject.ComponentNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** A component's context: its runtime id, its component id, its config and its child components by runtime id. */
data class ComponentContext(
    override val id: String,
    override val parent: String = "",
    override val timestamp: String = "",
    override var error: String = "",
    override val appGlobal: AppGlobal,
    val componentId: String,
    var config: DCReadComponentRelatedTypeRaw? = null,
) : ContextBase() {
    val childComponentRefs: MutableMap<String, ComponentMachine> = mutableMapOf()
}

/** Fetching until the component has its config, then Ready, or Failure when it can't be had. */
sealed class ComponentMachineState {
    object Fetching : ComponentMachineState()
    object Ready : ComponentMachineState()
    object Failure : ComponentMachineState()
}

/**
 * Holds a component's config: the one its page handed on, or the component's own config fetched by
 * id; and the machines of the components its template places.
 */
class ComponentMachine private constructor(override val context: ComponentContext, scope: CoroutineScope) : DCMachine<ComponentMachineState>(scope) {
    override val initializingState: ComponentMachineState get() = ComponentMachineState.Fetching
    override val machineState: MutableSharedFlow<ComponentMachineState> = MutableSharedFlow(replay = 1)

    init {
        scope.launch {
            machineState.emit(ComponentMachineState.Fetching)
            if (context.config == null) {
                context.config = try {
                    context.appGlobal.infraService.getComponentRelatedConfig(context.componentId)
                } catch (e: Exception) {
                    DCLogger.log(LogLevel.Error) { "[KERNEL] Component ${context.componentId} fetch failed: $e" }
                    context.error = e.toString()
                    null
                }
            }
            context.config?.let { config ->
                // The components its template places get machines of their own, under "<this id>.<component id>".
                val template = config.deps[config.component?.templateId.orEmpty()] as? DCTemplateRaw
                template?.content?.values?.filterIsInstance<ComponentNode>()?.forEach { node ->
                    context.childComponentRefs["${context.id}.${node.componentId}"] = create(
                        ComponentContext(
                            id = "${context.id}.${node.componentId}", parent = context.id, appGlobal = context.appGlobal, componentId = node.componentId,
                            config = (config.deps[node.componentId] as? DCComponentRaw)?.let { DCReadComponentRelatedTypeRaw(it, config.deps) },
                        ),
                        scope
                    )
                }
            }
            machineState.emit(if (context.config == null) ComponentMachineState.Failure else ComponentMachineState.Ready)
        }
    }

    companion object {
        suspend fun create(context: ComponentContext, scope: CoroutineScope = appScope): ComponentMachine =
            DCMachine.create { ComponentMachine(context, scope) }
    }
}
