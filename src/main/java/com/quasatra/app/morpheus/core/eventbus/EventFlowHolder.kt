/*
 * Pairs an event listener with its target event names, defaulting to "*".
 */
package com.quasatra.app.morpheus.core.eventbus

import com.quasatra.app.morpheus.model.EventPayload

data class EventFlowHolder(
    val targetEvents: List<String> = listOf("*"),
    val listener: (EventPayload) -> Unit,
)
