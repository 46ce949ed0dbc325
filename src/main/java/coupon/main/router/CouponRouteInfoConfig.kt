/*
 * Builds the route info for one coupon tab from three parts: the fragment's container and tag, an
 * argument provider that reads the current state tag, and a login interceptor that shows the
 * coupon login dialog.
 */
package coupon.main.router

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.module.coupon.ui.main.CouponMainFragment
import coupon.list.CouponListType
import router.InfoBuilder

internal class CouponRouteInfoConfig(
    private val tag: String,
    private val tab: CouponListType,
    private val fragment: CouponMainFragment
) : (InfoBuilder) -> Unit {

    override fun invoke(input: InfoBuilder) {
        input.fragment(CouponMainFragmentArgs(tag))
        input.args(CouponMainArgsProvider(tab, fragment))
        input.withInterceptInfo(LoginInterceptor::class, CouponLoginInterceptorConfig(tab, fragment))
    }
}
