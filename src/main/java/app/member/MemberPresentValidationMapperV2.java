/*
 * Has the same shape as MemberPresentValidationMapper: it adapts a Kotlin Function1 to an RxJava
 * Function and casts its result to MemberPresentValidation.
 */
package app.member;

import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MemberPresentValidationMapperV2 implements Function {
    public final Function1 mapper;

    public MemberPresentValidationMapperV2(Function1 function1) {
        this.mapper = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The cast throws ClassCastException on any other result type; a null result passes the
        // cast unchanged.
        return (MemberPresentValidation) this.mapper.invoke(obj);
    }
}
