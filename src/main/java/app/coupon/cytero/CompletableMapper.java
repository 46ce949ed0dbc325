/*
 * Wraps a Kotlin Function1, here an ExchangeResultChecker, as an RxJava Function whose result is a
 * CompletableSource.
 */
package app.coupon.cytero;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CompletableMapper implements Function<Object, io.reactivex.CompletableSource> {
    public final Function1 function;

    public CompletableMapper(ExchangeResultChecker exchangeResultChecker) {
        this.function = exchangeResultChecker;
    }

    @Override
    public final io.reactivex.CompletableSource apply(Object p0) {
        // Passes the wrapped function and input to e_2.a with the labels "$tmp0" and "p0". A
        // result that is not a CompletableSource throws ClassCastException.
        return (io.reactivex.CompletableSource) androidx.compose.foundation.e_2.a(function, "$tmp0", p0, "p0", p0);
    }
}
