package app.payment.pxpay;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin lambda to an RxJava map function; the result is returned unchanged.
 */
public final class CouponMapFunction implements Function {

    public final Function1 function;

    public CouponMapFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        return this.function.invoke(o);
    }
}
