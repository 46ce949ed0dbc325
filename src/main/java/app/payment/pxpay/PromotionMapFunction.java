/*
 * Untyped RxJava Function that forwards each apply call to the wrapped Kotlin Function1 and
 * returns whatever it produces.
 */
package app.payment.pxpay;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PromotionMapFunction implements Function {

    public final Function1 function;

    public PromotionMapFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        return this.function.invoke(o);
    }
}
