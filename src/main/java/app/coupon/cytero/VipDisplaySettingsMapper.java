/*
 * Wraps a VipMemberSettingsMapper as an untyped RxJava Function. apply passes it and the input to
 * e_2.a with the labels "$tmp0" and "p0" and returns the result as is.
 */
package app.coupon.cytero;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class VipDisplaySettingsMapper implements Function {
    public final Function1 function;

    public VipDisplaySettingsMapper(VipMemberSettingsMapper vipMemberSettingsMapper) {
        this.function = vipMemberSettingsMapper;
    }

    @Override
    public final Object apply(Object p0) {
        return androidx.compose.foundation.e_2.a(function, "$tmp0", p0, "p0", p0);
    }
}
