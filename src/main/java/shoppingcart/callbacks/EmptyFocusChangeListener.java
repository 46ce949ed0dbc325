/*
 * Focus change listener whose callback ignores every focus change.
 */
package shoppingcart.callbacks;

import android.view.View;

public final class EmptyFocusChangeListener implements View.OnFocusChangeListener {
    public EmptyFocusChangeListener() {
        super();
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    }
}
