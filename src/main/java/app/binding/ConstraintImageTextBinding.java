/*
 * Gives ViewBinding access to a ConstraintLayout root; getRoot returns the exact instance handed
 * to the constructor, which the final rootView field also exposes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class wrapping the root view of a layout (ConstraintLayout).
 */
public final class ConstraintImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Must receive a non-null root, since getRoot promises a non-null View.
     */
    public ConstraintImageTextBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
