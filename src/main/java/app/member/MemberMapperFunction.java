/*
 * Adapts a Kotlin Function1 to an RxJava Function, so a Kotlin lambda can be passed to operators
 * such as map; apply only forwards to invoke.
 */
package app.member;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MemberMapperFunction implements Function {

    public final Function1 mapper;

    public MemberMapperFunction(Function1 function1) {
        this.mapper = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return this.mapper.invoke(obj);
    }
}
