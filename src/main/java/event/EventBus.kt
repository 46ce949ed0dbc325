package event

/** Posts [owner]'s events to the subscribers of the app's default event bus. */
class EventBus(val owner: Any) {
    fun post(event: Any) = de.greenrobot.event.EventBus.getDefault().post(event)
}
