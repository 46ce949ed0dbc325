/*
 * Registers PlatformEventAction handlers on the app event emitter and publishes events to it.
 * registerAction launches a subscription on appScope for the action's channel, filtered to its
 * single event name, and records both the listener and the job. unregisterAllActions unsubscribes
 * each recorded listener by channel, cancels every job and clears both lists.
 */
package com.quasatra.app.morpheus.platformevent

import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.core.eventbus.SubscribeOption
import com.quasatra.app.morpheus.model.EventPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PlatformEventCenter(
    private val appGlobal: AppGlobal
) {
    private val coroutineScope: CoroutineScope = appScope

    /**
     * Each listener is kept with its channel so the same function reference can later be handed to
     * unsubscribeWithChannel.
     */
    private val registerListeners = mutableListOf<Pair<String, (EventPayload) -> Unit>>()
    private val registerJobs = mutableListOf<Job>()

    fun dispatchDCEvent(channel: String, event: EventPayload) {
        // Fire-and-forget: returns before the publish completes.
        coroutineScope.launch { appGlobal.eventEmitter.publish(channel, event) }
    }

    fun <T : PlatformEventAction<*>> registerAction(action: T) {
        // Each received event is processed in a fresh main-thread scope
        val eventHandler: (EventPayload) -> Unit = {
            MainScope().launch {
                action.process(it)
            }
        }
        // The subscribe call runs asynchronously, so it may not be active yet when registerAction
        // returns.
        val job = coroutineScope.launch {
            appGlobal.eventEmitter.subscribeWithoutReplay(
                action.channel,
                SubscribeOption(listOf(action.eventName)),
                eventHandler,
            )
        }
        registerListeners.add(action.channel to eventHandler)
        registerJobs.add(job)
    }

    internal fun unregisterAllActions() {
        registerListeners.forEach {
            appGlobal.eventEmitter.unsubscribeWithChannel(it.first, it.second)
        }
        registerJobs.forEach {
            it.cancel()
        }
        registerListeners.clear()
        registerJobs.clear()
    }
}
