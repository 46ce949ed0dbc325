/*
 * Wraps one display shipping type, fixed at construction, with mutable per-item UI state: an
 * expanded flag that starts false, a checked flag, an optional coupon detail and a position.
 */
package app.payment.pxpay;

import com.torlanix.data.model.cytero.ShippingCouponDetail;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingType;

public final class ShippingTypeWrapper {

    public boolean expanded = false;

    public boolean checked;

    public ShippingCouponDetail couponDetail;

    public final DisplayShippingType shippingType;

    public ShippingTypeWrapper(DisplayShippingType shippingType) {
        this.shippingType = shippingType;
    }

    /** Where the option stands in the list checkout shows. */
    public int position;

    public DisplayShippingType getShippingType() {
        return shippingType;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
