/*
 * Turns a path into a running page. On creation the machine emits Checking and
 * RouteRelatedFetching, then fetches the route-related config for the path. It stops in
 * RouteRelatedFailure when the fetch throws, or in NoMatch when the config has no page. With a
 * page, it stores the config and makes one component machine per entry of the page's component
 * map. It then runs the pageContentFetchAfter hooks and emits Ready. PageConfig puts one pageRaw
 * accessor over the three kinds of fetched config; only the route kind is built here.
 */
package com.quasatra.app.morpheus.machine.infra.page

import com.quasatra.app.morpheus.DCConfigParserUtils
import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.machine.DCMachine
import com.quasatra.app.morpheus.machine.infra.component.ComponentContext
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.model.PageEvent
import com.quasatra.app.morpheus.model.aggregate.DCPageRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadComponentRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadPageRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadRouteRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadTagRelatedTypeRawData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** A page's config, as fetched by route, by page id or by tag. */
sealed class PageConfig {
    /**
     * Lets callers read the page without knowing which fetch produced it. It is null when either
     * the value or its page is null.
     */
    abstract val pageRaw: DCPageRaw?

    data class RouteRelatedType(val value: DCReadRouteRelatedTypeRaw?) : PageConfig() {
        override val pageRaw get() = value?.page
    }

    data class PageRelatedType(val value: DCReadPageRelatedTypeRaw?) : PageConfig() {
        override val pageRaw get() = value?.page
    }

    data class PageTagRelatedType(val value: DCReadTagRelatedTypeRawData?) : PageConfig() {
        override val pageRaw get() = value?.page
    }
}

/** A page's context: the path it shows, its config once fetched and the machines of its components by key. */
data class PageContext(
    override val id: String,
    override val parent: String = "",
    override val timestamp: String = "",
    override var error: String = "",
    override val appGlobal: AppGlobal,
    val path: String,
) : ContextBase() {
    /**
     * Set only once a page is found, so it stays null after a failure or NoMatch.
     */
    var config: PageConfig? = null
    /**
     * Keyed like the page's component map. It is assigned whole after every component machine
     * exists, never filled in place.
     */
    var componentRefs: Map<String, ComponentMachine> = emptyMap()
}

/** A page machine's states, from checking through fetching to Ready, or a failure or no page at the path. */
sealed class PageState {
    object Initializing : PageState()
    object Checking : PageState()
    object RouteRelatedFetching : PageState()
    object PageRelatedFetching : PageState()
    object RouteRelatedFailure : PageState()
    object PageRelatedFailure : PageState()
    /**
     * Carries the path so an observer can report it without the context.
     */
    data class NoMatch(val path: String) : PageState()
    object Ready : PageState()
}

/**
 * Fetches the page shown at its path (the route's view config) and makes a component machine for
 * each component the page places, from the page's deps.
 */
class PageMachine private constructor(override val context: PageContext, scope: CoroutineScope) : DCMachine<PageState>(scope) {
    override val initializingState: PageState get() = PageState.Initializing
    /**
     * With a replay of one, a collector that arrives late still gets the latest state, such as
     * Ready or a failure, at once.
     */
    override val machineState: MutableSharedFlow<PageState> = MutableSharedFlow(replay = 1)

    init {
        scope.launch {
            machineState.emit(PageState.Checking)
            // Emitted back to back, so a late collector may only ever see the second.
            machineState.emit(PageState.RouteRelatedFetching)
            val raw = try {
                context.appGlobal.infraService.getRouteRelatedConfig(context.path, null)
            } catch (e: Exception) {
                DCLogger.log(LogLevel.Error) { "[KERNEL] Page ${context.path} fetch failed: $e" }
                context.error = e.toString()
                // The error text is kept in the context, and returning ends the coroutine, so the
                // machine rests in this state.
                machineState.emit(PageState.RouteRelatedFailure)
                return@launch
            }
            val page = raw.page
            // A fetch that succeeds but has no page means no page is shown at this path, which is
            // not a failure.
            if (page == null) {
                machineState.emit(PageState.NoMatch(context.path))
                return@launch
            }
            context.config = PageConfig.RouteRelatedType(raw)
            // Each component gets the runtime id "<page id>.<key>", e.g. "/product/1.header". Its
            // config comes from the page's deps. When the page config has no entry for the
            // component, the config is null and the component machine fetches its own by id.
            context.componentRefs = page.component.mapValues { (key, component) ->
                ComponentMachine.create(
                    ComponentContext(
                        id = "${context.id}.$key", parent = context.id, appGlobal = context.appGlobal, componentId = component.id,
                        config = DCConfigParserUtils.getComponentByPageConfig(component.id, raw)?.let { DCReadComponentRelatedTypeRaw(it, raw.deps) },
                    ),
                    scope
                )
            }
            // Runs after componentRefs is set, so hooks can see the components, and before Ready
            // is emitted.
            context.appGlobal.infraLifecycleAction.pageContentFetchAfter.execute(context, PageEvent.GetRouteRelatedConfigDone(raw))
            machineState.emit(PageState.Ready)
        }
    }

    companion object {
        suspend fun create(context: PageContext, scope: CoroutineScope = appScope): PageMachine =
            DCMachine.create { PageMachine(context, scope) }
    }
}
