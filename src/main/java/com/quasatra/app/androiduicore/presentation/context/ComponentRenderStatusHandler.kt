package com.quasatra.app.androiduicore.presentation.context

/** Told when a component has been rendered, by component id. */
interface ComponentRenderStatusHandler {
    fun render(componentId: String)
}

/** Passes each rendered component id to onRender. */
class ComponentRenderStatusHandlerImpl(private val onRender: (String) -> Unit) : ComponentRenderStatusHandler {
    override fun render(componentId: String) = onRender(componentId)
}
