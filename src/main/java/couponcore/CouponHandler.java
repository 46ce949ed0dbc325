package couponcore;

/** Hook of the coupon graph for coupon events; implementations add their own behaviour. */
public interface CouponHandler {
}
