/*
 * Binds a channel and event name to a handler; process parses a payload into T, then runs executor
 * on that value.
 */
package com.quasatra.app.morpheus.platformevent

import com.quasatra.app.morpheus.model.EventPayload

interface PlatformEventAction<T> {
    val channel: String
    val eventName: String
    val payloadParser: (EventPayload) -> T
    val executor: (T) -> Unit

    fun process(payload: EventPayload) {
        payloadParser(payload).apply(executor)
    }
}
