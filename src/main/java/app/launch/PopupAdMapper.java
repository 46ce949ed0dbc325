/*
 * RxJava Function that passes each item and the stored Kotlin function to e_2.a and returns that
 * call's result unchanged, with no cast.
 */
package app.launch;

import androidx.compose.foundation.e_2;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PopupAdMapper implements Function{
    public final int type;
    public final Function1 function;

    public PopupAdMapper(Function1 function, int type){
        this.type = type;
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        // All three branches make the same call, so any type value, including 0 and 1, gives the
        // same result.
        switch (type){
            case 0:
                return e_2.a(function, "$tmp0", obj, "p0", obj);
            case 1:
                return e_2.a(function, "$tmp0", obj, "p0", obj);
            default:
                return e_2.a(function, "$tmp0", obj, "p0", obj);
        }
    }
}
