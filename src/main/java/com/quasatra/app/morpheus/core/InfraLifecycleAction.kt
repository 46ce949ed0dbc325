package com.quasatra.app.morpheus.core

import com.quasatra.app.morpheus.machine.infra.page.PageContext
import com.quasatra.app.morpheus.model.PageEvent
import com.quasatra.app.morpheus.model.aggregate.DCReadInitConfigTypeRaw
import com.quasatra.app.morpheus.model.aggregate.RouteData

/** Hooks the kernel runs at points of a page's life: after a page's content is fetched. */
class InfraLifecycleAction {
    val pageContentFetchAfter = LifecycleAction<PageContext, PageEvent>()
}

/** The configs fetched at start: the domain's init config and its routes by path. */
class ConfigStore {
    var initConfig: DCReadInitConfigTypeRaw? = null
    var routingMap: Map<String, RouteData> = emptyMap()
}
