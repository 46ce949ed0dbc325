/*
 * Strategy for filling the coupon detail screen for one coupon state, given the content view to
 * attach at the end.
 */
package app.click;

import android.view.View;

public interface CouponStateBinder {

	void bind(View view);
}
