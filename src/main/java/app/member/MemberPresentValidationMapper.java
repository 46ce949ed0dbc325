/*
 * Wraps a Kotlin Function1 as an RxJava Function whose result is cast to MemberPresentValidation.
 */
package app.member;

import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MemberPresentValidationMapper implements Function {
    public final Function1 mapper;

    public MemberPresentValidationMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // A result of any other type fails here with ClassCastException, while a null result
        // passes the cast unchanged.
        return (MemberPresentValidation) this.mapper.invoke(obj);
    }
}
