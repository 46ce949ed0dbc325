/*
 * Keeps callbacks in insertion order and runs each with the same context and event; an exception
 * in one stops the rest.
 */
package com.quasatra.app.morpheus.core

class LifecycleAction<Context, Event> {
    private val list: MutableList<(Context, Event) -> Unit> = mutableListOf()

    fun add(action: (Context, Event) -> Unit) {
        list.add(action)
    }

    fun execute(context: Context, event: Event) {
        list.forEach {
            it(context, event)
        }
    }

    val length: Int
        get() = list.size
}
