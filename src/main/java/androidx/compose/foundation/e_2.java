package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Bridge that a Java adapter uses to call a Kotlin function: checks both parameters are non-null, then invokes. */
public final class e_2 {
    private e_2() {}

    public static Object a(Function1 function, String functionName, Object value, String valueName, Object checked) {
        Intrinsics.checkNotNullParameter(function, functionName);
        Intrinsics.checkNotNullParameter(checked, valueName);
        return function.invoke(value);
    }
}
