package app.payment.pxpay;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin lambda to an RxJava consumer of the stream's error.
 */
public final class ErrorConsumer implements Consumer<Throwable> {

    public final Function1<Throwable, ?> function;

    public ErrorConsumer(Function1<Throwable, ?> function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable error) {
        this.function.invoke(error);
    }
}
