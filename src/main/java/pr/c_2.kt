package pr

import de.greenrobot.event.EventBus

/** The app's event bus: posts events to the subscribers registered on the default bus. */
@Suppress("ClassName")
class c_2 private constructor(private val bus: EventBus) {
    /** Posts [event]. */
    fun e(event: Any) = bus.post(event)

    /** Posts [event] and keeps it for subscribers registered later for sticky events. */
    fun h(event: Any) = bus.postSticky(event)

    /** Registers [subscriber], with [sticky] also delivering the kept sticky events. */
    fun j(subscriber: Any, sticky: Boolean) = if (sticky) bus.registerSticky(subscriber) else bus.register(subscriber)

    fun l(subscriber: Any) = bus.unregister(subscriber)

    /** Drops a kept sticky [event], so later subscribers no longer get it. */
    fun removeSticky(event: Any) = bus.removeStickyEvent(event)

    companion object {
        private val default by lazy { c_2(EventBus.getDefault()) }

        @JvmStatic
        fun b(): c_2 = default
    }
}
