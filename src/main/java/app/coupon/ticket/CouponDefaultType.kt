/*
 * List item that always reports item type 9, whatever viewType it holds.
 */
package app.coupon.ticket

internal class CouponDefaultType(val viewType: Int): app.coupon.ticket.CouponItemType {
    @Override
    override fun getItemType(): Int = 9
}
