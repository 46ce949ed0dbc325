/*
 * Closed set of collect-flow outcomes; the presenter's when handles each subtype with its own
 * dialog, toast or no-op branch.
 */
package coupon.collect

sealed interface CollectEvent {
    object Idle : CollectEvent
    class LoginRequired(val code: String) : CollectEvent
    class ShowMessage(val message: String) : CollectEvent
    object Loading : CollectEvent
    object CollectSuccess : CollectEvent
    class ShowConfirmDialog(
        val message: String,
        val startTime: Long,
        val endTime: Long,
        val timeout: Long?
    ) : CollectEvent
}
