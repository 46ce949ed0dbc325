/*
 * Mutable holder for a disposable helper and a Context used by add-to-cart calls; both fields
 * start null.
 */
package promotion.basket;

import android.content.Context;

import m4.CompositeDisposableHelper;

public final class AddToCartParams {
    public CompositeDisposableHelper presenter;
    public Context context;

    public AddToCartParams() {
        super();
    }
}
