package app.loyaltypoint;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import result.LoadResult;

/**
 * Adapts a Kotlin function into an RxJava Function whose result is cast to LoadResult.
 */
public final class SingleFunctionWrapper implements Function {
    public final Function1 mapper;

    public SingleFunctionWrapper(LoadResultMapper function) {
        this.mapper = function;
    }

    @Override
    public final Object apply(Object obj) {
        return (LoadResult) this.mapper.invoke(obj);
    }
}
