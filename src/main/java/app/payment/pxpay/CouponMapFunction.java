/*
 * Typed RxJava Function over a Kotlin Function1: apply passes its input to the stored function and
 * casts the result to R, unchecked because of erasure.
 */
package app.payment.pxpay;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CouponMapFunction<T, R> implements Function<T, R> {

    public final Function1 function;

    public CouponMapFunction(Function1<?, ? extends R> function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    @SuppressWarnings("unchecked")
    public final R apply(T o) {
        // A result of the wrong type is not caught here; it fails later, where the caller uses it
        // as R.
        return (R) this.function.invoke(o);
    }
}
