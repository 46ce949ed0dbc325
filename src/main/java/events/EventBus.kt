package events

/** The app's default event bus, for events posted without an owner. */
object EventBus {
    @JvmStatic
    fun getInstance(): EventBus = this

    fun post(event: Any) = de.greenrobot.event.EventBus.getDefault().post(event)
}
