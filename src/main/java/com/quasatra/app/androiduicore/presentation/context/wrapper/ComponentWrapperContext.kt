/*
 * Data holder for a nullable namespace, an href value and an event pairing click events with an
 * action payload.
 */
package com.quasatra.app.androiduicore.presentation.context.wrapper

import payload.ActionPayload

data class ComponentWrapperContext(
    val componentNamespace: String?,
    val hrefValue: String?,
    val event: Event?,
) {
    data class Event(
        val clickEvents: List<String>?,
        val actionPayload: ActionPayload?,
    )
}
