package app.login2;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an RxJava Function by forwarding each value unchanged.
 */
public final class FirstFunctionWrapper implements Function {
    public final Function1 function;

    public FirstFunctionWrapper(RegisterStatusRequest function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // The cast throws ClassCastException if the function returns anything other than a Publisher.
        return (org.reactivestreams.Publisher) this.function.invoke(value);
    }
}
