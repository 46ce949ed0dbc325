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

    /**
     * The only view this binding keeps, so the overlay and the shaped image can't be reached
     * through it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The overlay and image parameters are taken in but not stored.
     */
    public ShapeableImageBinding(
            @NonNull ConstraintLayout rootView, @NonNull View overlay, @NonNull ShapeableImageView image) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
