/*
 * Adapts a Kotlin Function1 to an RxJava Function, casting its result to
 * VIPMemberDisplaySettingsData; a non-null result of another type throws ClassCastException.
 */
package app.loyaltypoint;

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class VipSettingsFunctionWrapper implements Function {
    public final Function1 mapper;

    public VipSettingsFunctionWrapper(Function1 function) {
        this.mapper = function;
    }

    @Override
    public final Object apply(Object obj) {
        return (VIPMemberDisplaySettingsData) this.mapper.invoke(obj);
    }
}
