/*
 * Adapts a Kotlin one-argument function to RxJava's Function: apply passes its input to the
 * wrapped function and returns the result untyped.
 */
package app.payment.pxpay;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CartMapFunction implements Function {

    public final Function1 function;

    public CartMapFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        return this.function.invoke(o);
    }
}
