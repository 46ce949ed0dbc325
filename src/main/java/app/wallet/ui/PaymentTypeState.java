/*
 * Describes an option with enabled and selected flags, a label and a PayType; withSelected returns
 * a state for the given selection.
 */
package app.wallet.ui;

import com.garravio.sdk.wallet.data.paytype.PayType;

public interface PaymentTypeState {
    boolean isEnabled();

    boolean isSelected();

    String label();

    PaymentTypeState withSelected(boolean selected);

    PayType payType();
}
