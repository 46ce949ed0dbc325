/*
 * Attaches a channel name and optional sender to a coroutine context, where the companion Key
 * retrieves it.
 */
package com.quasatra.app.morpheus.core.datastore

import kotlin.coroutines.CoroutineContext

class EventIdentifier(
    val channel: String,
    val from: String?
) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<EventIdentifier>

    override val key: CoroutineContext.Key<*>
        get() = Key
}
