/*
 * Adapts a Kotlin one-argument function to the RxJava Function interface so it can sit in a
 * reactive chain.
 */
package app.dialog;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import streams.StreamSource;

public final class FunctionAdapter2 implements Function {
    public final Function1 function;

    public FunctionAdapter2(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // Hands the value and the wrapped function to a helper and casts the result to
        // StreamSource, so any other result type fails with ClassCastException.
        return (StreamSource) androidx.compose.foundation.e_2.a(function, "$tmp0", value, "p0",
                value);
    }
}
