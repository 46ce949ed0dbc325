/*
 * Wraps a CouponServiceListFunction as an untyped RxJava Function.
 */
package app.coupon.cytero;

import com.torlanix.module.coupon.service.CouponServiceListFunction;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CouponServiceListMapper implements Function {
    public final Function1 function;

    public CouponServiceListMapper(CouponServiceListFunction couponServiceListFunction) {
        function = couponServiceListFunction;
    }

    @Override
    public final Object apply(Object p0) {
        // Hands the wrapped function and the input to e_2.a with the labels "$tmp0" and "p0". It
        // returns that result without a cast.
        return androidx.compose.foundation.e_2.a(function, "$tmp0", p0, "p0", p0);
    }
}
