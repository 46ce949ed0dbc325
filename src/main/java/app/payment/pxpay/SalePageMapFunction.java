/*
 * Typed RxJava Function adapter: apply hands its argument to the stored Kotlin Function1 and casts
 * the result to R without a runtime check.
 */
package app.payment.pxpay;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SalePageMapFunction<T, R> implements Function<T, R> {

    public final Function1 function;

    public SalePageMapFunction(Function1<?, ? extends R> function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    @SuppressWarnings("unchecked")
    public final R apply(T o) {
        // Because of erasure, a mismatched result type fails only where the value is later used.
        return (R) this.function.invoke(o);
    }
}
