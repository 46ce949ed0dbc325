package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class wrapping the root view of a layout (ConstraintLayout).
 */
public final class ImageOnlyBinding implements ViewBinding {

    /**
     * The only view this binding keeps. getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The overlay and image parameters are taken in but not stored, so only the root stays
     * reachable.
     */
    public ImageOnlyBinding(
            @NonNull ConstraintLayout rootView, @NonNull View overlay, @NonNull ImageView image) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
