package rxadapter;

import com.torlanix.data.model.cytero.CyteRoStatusList;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionAdapter;

import com.apollographql.apollo.ApolloCall;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class FilteredQueryObservable implements ObservableOnSubscribe, Predicate,
        ShoppingCartDeliveryOtherOptionAdapter.OtherOptionItemListener {
    public final Object target;

    public FilteredQueryObservable(Object target) {
        this.target = target;
    }

    /**
     * The target is assumed to be a Function1 returning Boolean; a wrong type fails at the cast.
     */
    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        Function1 filter = (Function1) this.target;
        // This read of the static coupon list is not used by the result.
        CyteRoStatusList cyteRoStatusList = CouponService.cyteRoStatusList;
        return ((Boolean) filter.invoke(obj)).booleanValue();
    }

    /**
     * The target must be an ApolloCall here, so one instance serves only one of its roles.
     */
    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        // Runs a copy of the call and forwards its callbacks to the emitter.
        ApolloCall.Builder builder = ((ApolloCall) this.target).toBuilder();
        // A new wrapper per subscription, so each subscriber runs its own copy of the call.
        ApolloCall callWrapper = builder.build();
        // Registered before enqueue so disposal can cancel a call already in flight.
        emitter.setDisposable(new CallDisposable(callWrapper));
        callWrapper.enqueue(new ApolloCallbackEmitter(emitter));
    }
}
