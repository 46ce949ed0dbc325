/*
 * Adapts a Kotlin Function1 to an RxJava Function and casts what the lambda returns to
 * RefereeInsert.
 */
package app.member;

import com.torlanix.data.model.referee.RefereeInsert;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RefereeInsertMapper implements Function {
    public final Function1 mapper;

    public RefereeInsertMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Any other result type throws ClassCastException here, while null passes the cast
        // unchanged.
        return (RefereeInsert) this.mapper.invoke(obj);
    }
}
