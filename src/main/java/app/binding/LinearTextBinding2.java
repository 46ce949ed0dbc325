/*
 * Holds a key text, a LinearLayout for the value and the value text under a ConstraintLayout root,
 * all passed in by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llValue;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvValue;

    /**
     * The parameter order is key, value container, value text, which differs from the field order.
     * Arguments must be passed in this positional order.
     */
    public LinearTextBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvKey,
            @NonNull LinearLayout llValue,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvKey = tvKey;
        this.llValue = llValue;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
