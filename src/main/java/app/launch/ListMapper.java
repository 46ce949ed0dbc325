/*
 * RxJava Function that passes the item and the Kotlin function to e_2.a and returns the result
 * cast to List. Both branches make the same call, so type never changes the outcome; a result that
 * isn't a List throws ClassCastException.
 */
package app.launch;

import androidx.compose.foundation.e_2;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListMapper implements Function {
    public final int type;
    public final Function1 function;

    public ListMapper(Function1 function, int type){
        this.type = type;
        this.function = function;
    }
    @Override
    public Object apply(Object obj) {
        switch (type){
            case 0:
                return (List<?>) e_2.a(function, "$tmp0", obj, "p0", obj);
            default:
                return (List<?>) e_2.a(function, "$tmp0", obj, "p0", obj);
        }
    }

}
