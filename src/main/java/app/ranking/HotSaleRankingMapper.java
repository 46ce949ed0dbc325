/*
 * Adapts a Kotlin Function1 to an RxJava Function for the hot-sale ranking stream. apply passes
 * its input to invoke and returns the result without a cast.
 */
package app.ranking;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class HotSaleRankingMapper implements Function {
    public final Function1 tmpFunction;

    public HotSaleRankingMapper(Function1 function1) {
        this.tmpFunction = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return this.tmpFunction.invoke(obj);
    }
}
