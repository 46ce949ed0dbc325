/*
 * Adapts a Kotlin Function1 to an RxJava Function that returns a Publisher; the cast to
 * Publisher<R> is unchecked, so a wrong element type shows up only downstream.
 */
package app.loyaltypoint;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import org.reactivestreams.Publisher;

public final class SingleFunctionWrapper<T, R> implements Function<T, Publisher<R>> {
    public final Function1 mapper;

    public SingleFunctionWrapper(Function1 function) {
        this.mapper = function;
    }

    @Override
    public final Publisher<R> apply(T obj) {
        return (Publisher<R>) this.mapper.invoke(obj);
    }
}
