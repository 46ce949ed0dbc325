package app.coupon.ticket;

/**
 * Row type of a coupon list item; the item type and its value are the same number, so an item
 * gives either one.
 */
public interface CouponItemType {
    default int getItemType() {
        return value();
    }

    default int value() {
        return getItemType();
    }
}
