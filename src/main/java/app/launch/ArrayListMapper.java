/*
 * RxJava Function that passes each item and the stored Kotlin function to e_2.a and returns that
 * call's result. The result is cast to List when type is 0 and to ArrayList for any other type.
 */
package app.launch;

import androidx.compose.foundation.e_2;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ArrayListMapper implements Function {
    public final int type;
    public final Function1 function;

    public ArrayListMapper(Function1 function, int type){
        this.type = type;
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        switch (type){
            case 0:
                return (List<?>) e_2.a(function, "$tmp0", obj, "p0", obj);
            default:
                // Any type other than 0 ends here, so a result that is a List but not an ArrayList
                // throws ClassCastException.
                return (ArrayList<?>) e_2.a(function, "$tmp0", obj, "p0", obj);
        }
    }

}
