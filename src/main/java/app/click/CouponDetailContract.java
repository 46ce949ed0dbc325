/*
 * Presenter operations the coupon detail screen calls: remove, collect or use a coupon, reset
 * state, and read the point balance and the exchange flag.
 */
package app.click;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;

import com.torlanix.module.coupon.service.CouponManager;

import couponmodel.Coupon2;

public interface CouponDetailContract {

	void removeCoupon(Coupon2 coupon);

	void collectCoupon(Coupon2 coupon);

	/**
	 * The detail page's exchange confirm passes Online as the mode.
	 */
	void useCoupon(@NonNull Coupon2 coupon, @NonNull CouponManager.ExchangeCallback exchangeMode);

	void clearState();

	BigDecimal getPointBalance();

	Boolean isExchangeable();
}
