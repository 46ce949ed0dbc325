/*
 * Describes an event bus's publish and subscribe operations as empty no-ops, so a subclass
 * overrides only what it supports and any call it leaves alone silently does nothing.
 */
package com.quasatra.app.morpheus.core.eventbus

import com.quasatra.app.morpheus.model.EventPayload

abstract class IEventEmitter {
    open suspend fun publish(
        channelName: String,
        event: EventPayload,
    ) {}

    open suspend fun subscribeWithoutReplay(
        channelName: String,
        option: SubscribeOption = SubscribeOption(),
        listener: (EventPayload) -> Unit,
    ) {}

    open suspend fun subscribeWithChannel(
        channelName: String,
        option: SubscribeOption = SubscribeOption(),
        listener: (EventPayload) -> Unit,
    ) {}

    open suspend fun subscribeAll(onEvent: (EventPayload) -> Unit) {}

    open fun showChannelInfo() {}

    /**
     * Unlike publishing and subscribing, this is not suspending, so it can run outside a
     * coroutine.
     */
    open fun unsubscribeWithChannel(channelName: String, listener: (EventPayload) -> Unit) {}
}
