/*
 * Default ticket action handler; ignores every start time, end time and action.
 */
package coupon.ticket

import model.ItemAction

object NoOpCallback : (Long, Long, ItemAction) -> Unit {
    override fun invoke(startTime: Long, endTime: Long, action: ItemAction) = Unit
}
