package app.payment.pxpay;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin lambda for RxJava; exceptions from the lambda pass straight to the stream.
 */
public final class SalePageMapFunction implements Function {

    public final Function1 function;

    public SalePageMapFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        return this.function.invoke(o);
    }
}
