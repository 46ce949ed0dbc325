package com.quasatra.app.morpheus.core.eventbus

import com.quasatra.app.morpheus.model.EventPayload

/**
 * The kernel's event bus: events are published on named channels to the listeners of that channel
 * whose target events name the event (or "*"). Each channel keeps its latest events, which a
 * subscriber with replay receives first.
 */
object EventEmitter : IEventEmitter() {
    private const val REPLAY_SIZE = 100

    private class Subscriber(val option: SubscribeOption, val listener: (EventPayload) -> Unit) {
        fun accepts(event: EventPayload) = "*" in option.targetEvents || event.event in option.targetEvents
    }

    private val subscribers = mutableMapOf<String, MutableList<Subscriber>>()
    private val replays = mutableMapOf<String, ArrayDeque<EventPayload>>()

    override suspend fun publish(channelName: String, event: EventPayload) {
        val targets = synchronized(this) {
            replays.getOrPut(channelName) { ArrayDeque() }.apply {
                addLast(event)
                if (size > REPLAY_SIZE) removeFirst()
            }
            subscribers[channelName].orEmpty().filter { it.accepts(event) }
        }
        targets.forEach { it.listener(event) }
    }

    override suspend fun subscribeWithoutReplay(channelName: String, option: SubscribeOption, listener: (EventPayload) -> Unit) {
        synchronized(this) { subscribers.getOrPut(channelName) { mutableListOf() } += Subscriber(option, listener) }
    }

    override suspend fun subscribeWithChannel(channelName: String, option: SubscribeOption, listener: (EventPayload) -> Unit) {
        val subscriber = Subscriber(option, listener)
        val past = synchronized(this) {
            subscribers.getOrPut(channelName) { mutableListOf() } += subscriber
            replays[channelName]?.toList().orEmpty()
        }
        past.filter { subscriber.accepts(it) }.forEach(listener)
    }

    override fun unsubscribeWithChannel(channelName: String, listener: (EventPayload) -> Unit) {
        synchronized(this) { subscribers[channelName]?.removeAll { it.listener == listener } }
    }

    /** Drops every channel's listeners and past events, as a new kernel starts. */
    fun reset() = synchronized(this) {
        subscribers.clear()
        replays.clear()
    }
}
