/*
 * Adapts a Kotlin Function1 to an untyped RxJava Function and keeps a caller-supplied int variant.
 */
package app.coupon.cytero;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class StringSingleMapper implements Function {
    public final int variant;
    public final Function1 function;

    public StringSingleMapper(Function1 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object apply(Object o) {
        int variant = this.variant;
        Function1 function = this.function;
        // every variant forwards to the wrapped Kotlin function
        switch (variant) {
            case 0:
                return androidx.compose.foundation.e_2.a(function, "$tmp0", o, "p0", o);
            default:
                return androidx.compose.foundation.e_2.a(function, "$tmp0", o, "p0", o);
        }
    }
}
