package app.promotion.basket;

import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one Kotlin function, and the kind chooses which result type the output is cast to.
 */
public final class SwitchedFunction implements Function {
    public final int kind;
    public final Function1 function;

    public SwitchedFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // Kind 0 expects a Publisher; every other value expects a promotion response, and a mismatch
        // throws at the cast.
        switch (this.kind) {
            case 0:
                return (org.reactivestreams.Publisher) this.function.invoke(value);
            default:
                return (ShoppingCartPromotionResponse) this.function.invoke(value);
        }
    }
}
