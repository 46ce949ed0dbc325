package app.payment.pxpay;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin lambda to an RxJava consumer of the stream's items.
 */
public final class ActionHandlerImpl implements Consumer {

    public final Function1 function;

    public ActionHandlerImpl(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        this.function.invoke(o);
    }
}
