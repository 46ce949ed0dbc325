/*
 * Adapts a Kotlin Function1 to an RxJava Function, casting each result to List; a non-null result
 * of another type throws ClassCastException.
 */
package app.loyaltypoint;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListFunctionWrapper implements Function {
    public final Function1 mapper;

    public ListFunctionWrapper(Function1 function) {
        this.mapper = function;
    }

    @Override
    public final Object apply(Object obj) {
        return (List) this.mapper.invoke(obj);
    }
}
