/*
 * Wraps a MemberCouponSetupFunction as a typed RxJava Function that yields
 * MemberCouponSetupReturnData.
 */
package app.coupon.cytero;

import com.torlanix.module.coupon.service.MemberCouponSetupFunction;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MemberCouponSetupMapper implements Function<Object, com.torlanix.data.model.cytero.MemberCouponSetupReturnData> {
    public final Function1 function;

    public MemberCouponSetupMapper(MemberCouponSetupFunction memberCouponSetupFunction) {
        this.function = memberCouponSetupFunction;
    }

    @Override
    public final com.torlanix.data.model.cytero.MemberCouponSetupReturnData apply(Object p0) {
        // Passes the wrapped function and input to e_2.a with the labels "$tmp0" and "p0". The
        // result is cast, so anything other than MemberCouponSetupReturnData or null throws
        // ClassCastException here.
        return (com.torlanix.data.model.cytero.MemberCouponSetupReturnData) androidx.compose.foundation.e_2.a(function, "$tmp0", p0, "p0", p0);
    }
}
