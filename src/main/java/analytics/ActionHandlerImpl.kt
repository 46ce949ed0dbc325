package analytics

/** Sends the screens' user actions to the analytics tracker. */
class ActionHandlerImpl {
    fun handle(action: String, vararg params: Any?) = AnalyticsTracker.getInstance().trackEvent(action, *params)

    companion object {
        @JvmField
        val defaultValue = ActionHandlerImpl()
    }
}
