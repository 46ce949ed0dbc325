/*
 * Sets the interceptor config in an InterceptorHolder so that an interception shows the coupon
 * login dialog for the given tab and fragment.
 */
package coupon.main.router

import app.router.interceptor.InterceptorHolder
import com.torlanix.module.coupon.ui.main.CouponMainFragment
import coupon.list.CouponListType

internal class CouponLoginInterceptorConfig(
    private val tab: CouponListType,
    private val fragment: CouponMainFragment
) : Function1<InterceptorHolder, Unit> {

    override fun invoke(input: InterceptorHolder) {
        input.config.interceptAction = CouponLoginDialogAction(
            tab,
            fragment
        )
    }
}
