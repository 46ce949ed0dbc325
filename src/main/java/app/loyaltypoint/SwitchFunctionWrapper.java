/*
 * One RxJava Function adapter with two uses, chosen by kind: kind 0 treats the Function1 result as
 * a Publisher, and any other kind treats it as a List.
 */
package app.loyaltypoint;

import com.torlanix.data.model.cytero.CyteRoStatusList;
import com.torlanix.module.coupon.service.CouponService;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.reactivestreams.Publisher;

public final class SwitchFunctionWrapper implements Function {
    public final int kind;
    public final Function1 mapper;

    public SwitchFunctionWrapper(Function1 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        // A result that fails the cast for the chosen kind throws ClassCastException; null passes
        // either cast.
        switch (this.kind) {
            case 0:
                return (Publisher) this.mapper.invoke(obj);
            default:
                CyteRoStatusList cyteRoStatusList = CouponService.cyteRoStatusList;
                return (List) this.mapper.invoke(obj);
        }
    }
}
