/*
 * Pairs a fixed display pay type with a mutable selection flag, starting false, and an optional
 * id.
 */
package app.payment.pxpay;

import androidx.annotation.NonNull;

import com.torlanix.data.model.shoppingcart.v4.DisplayPayType;

public final class PayTypeWrapper {

    public boolean selected = false;

    public Long id;

    public final DisplayPayType payType;

    public PayTypeWrapper(@NonNull DisplayPayType payType) {
        this.payType = payType;
    }

    public DisplayPayType getDisplayPayType() {
        return payType;
    }
}
