/*
 * View contract for the coupon detail screen, with CouponDetailContract as its presenter type.
 */
package app.click;

import mvp.BaseView;

public interface CouponDetailProvider extends BaseView<CouponDetailContract> {
}
