package app.promotion.basket;

import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one Kotlin function, and the kind chooses which result type the output is cast to.
 */
public final class SwitchedFunction<T, R> implements Function<T, R> {
    public final int kind;
    public final Function1 function;

    public SwitchedFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R apply(T value) {
        // Kind 0 expects a Publisher; every other value expects a promotion response, and a mismatch
        // throws at the cast.
        switch (this.kind) {
            case 0:
                return (R) (org.reactivestreams.Publisher) this.function.invoke(value);
            default:
                return (R) (ShoppingCartPromotionResponse) this.function.invoke(value);
        }
    }
}
