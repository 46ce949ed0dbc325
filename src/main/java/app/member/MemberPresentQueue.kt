/*
 * Holds pending member-present actions in a priority queue and hands them out one at a time.
 * Callers add priority and action pairs with enqueue, set onAction, then call dispatchNext. Each
 * dispatchNext call removes the entry with the smallest PresentPriority.priority and passes it to
 * onAction.
 */
package app.member

import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import referee.RefereeInsertWrapper
import java.util.PriorityQueue

class MemberPresentQueue {

    /**
     * The initial capacity is the enum size (7), but the queue grows past it. Entries with the
     * same priority number, such as the two coupon dialogs at 3, come out in no guaranteed order.
     */
    val queue = PriorityQueue<Pair<PresentPriority, PresentAction>>(
        PresentPriority.values().size,
        Function2Comparator(PriorityComparator.instance)
    )

    var onAction: ((Pair<PresentPriority, PresentAction>) -> Unit)? = null

    fun enqueue(action: Pair<PresentPriority, PresentAction>) {
        queue.add(action)
    }

    fun dispatchNext() {
        if (queue.isEmpty()) {
            return
        }

        // The entry is removed before onAction is checked for null, so if no listener is set, the
        // entry is dropped.
        val action = queue.remove()
        onAction?.invoke(action)
    }

    private class PriorityComparator private constructor() : Function2<Pair<PresentPriority, PresentAction>, Pair<PresentPriority, PresentAction>, Int> {
        override fun invoke(p1: Pair<PresentPriority, PresentAction>, p2: Pair<PresentPriority, PresentAction>): Int {
            return if (p1.first.priority < p2.first.priority) -1
            else if (p1.first.priority == p2.first.priority) 0
            else 1
        }

        companion object {
            val instance = PriorityComparator()
        }
    }

    /**
     * Order in the queue is decided by [priority]. The smaller the priority, the earlier the item is dispatched.
     */
    enum class PresentPriority(val priority: Int) {
        EmployeeReferralCode(1),
        RegisterPresentDialog(2),
        FirstDownloadCouponDialog(3),
        FirstDownloadCouponV2Dialog(3),
        OpenCardV2PresentDialog(4),
        GoToMemberSettingsPage(5),
        LoginSuccess(5)
    }

    sealed class PresentAction {

        data class EmployeeReferralCode(val wrapper: RefereeInsertWrapper, val action: (RefereeInsertWrapper) -> Unit) : PresentAction()

        data class MemberPresent(val memberPresent: MemberPresentValidation, val action: (MemberPresentValidation) -> Unit) : PresentAction()
    }
}
