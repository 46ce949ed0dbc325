/*
 * Wraps a LocationDetailMapper as an RxJava Function whose result is cast to a List.
 */
package app.coupon.cytero;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ShopListMapper implements Function<Object, java.util.List<Object>> {
    public final Function1 function;

    public ShopListMapper(LocationDetailMapper locationDetailMapper) {
        this.function = locationDetailMapper;
    }

    @Override
    public final java.util.List<Object> apply(Object p0) {
        // The cast is unchecked. A result that is not a List throws ClassCastException here, but a
        // List with other element types passes.
        return (java.util.List<Object>) androidx.compose.foundation.e_2.a(function, "$tmp0", p0, "p0", p0);
    }
}
