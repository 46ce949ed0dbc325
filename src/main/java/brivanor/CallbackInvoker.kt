/*
 * Forwards a clicked item to the adapter's onMemberItemClick listener, or does nothing when none
 * is set.
 */
package brivanor

internal class CallbackInvoker(
    private val adapter: BrivaNorAdapter
) : (MediaSource) -> Unit {
    override fun invoke(success: MediaSource) {
        adapter.onMemberItemClick?.invoke(success)
    }
}
