/*
 * Pairs a ConstraintLayout root with an indicator view and a Material ShapeableImageView. These
 * come from constructor arguments or from bind, which finds indicator and item_img under the root.
 * getRoot narrows its return type to ConstraintLayout, which Java allows as a covariant override
 * of the interface method.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding class wrapping the root view of a layout (ConstraintLayout).
 */
public final class ShapeableImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View indicator;

    @NonNull
    public final ShapeableImageView itemImg;

    public ShapeableImageBinding(
            @NonNull ConstraintLayout rootView, @NonNull View overlay, @NonNull ShapeableImageView image) {
        this.rootView = rootView;
        this.indicator = overlay;
        this.itemImg = image;
    }

    @NonNull
    public static ShapeableImageBinding bind(@NonNull View rootView) {
        // findViewById is generic, so its result is cast to ShapeableImageView at this call; a
        // plain ImageView under item_img throws ClassCastException here.
        return new ShapeableImageBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.torlanix.R.id.indicator), rootView.findViewById(com.torlanix.R.id.item_img));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
