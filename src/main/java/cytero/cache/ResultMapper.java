/*
 * Wraps any Kotlin Function1 as an untyped RxJava Function and carries an int variant that selects
 * a switch branch in apply.
 */
package cytero.cache;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function {
    public final int variant;
    public final Function1 function;

    public ResultMapper(Function1 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object apply(Object o) {
        int variant = this.variant;
        Function1 function = this.function;
        // every variant forwards to the wrapped Kotlin function
        switch (variant) {
            case 0:
                return androidx.compose.foundation.e_2.a(function, "$tmp0", o, "p0", o);
            case 1:
                return androidx.compose.foundation.e_2.a(function, "$tmp0", o, "p0", o);
            default:
                return androidx.compose.foundation.e_2.a(function, "$tmp0", o, "p0", o);
        }
    }
}
