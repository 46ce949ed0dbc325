/*
 * Pairs a ConstraintLayout root with an indicator view and an item image. These come either from
 * constructor arguments or from bind, which finds indicator and item_img under the root. getRoot
 * returns the ConstraintLayout type itself, so callers need no cast.
 */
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

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View indicator;

    @NonNull
    public final ImageView itemImg;

    /**
     * overlay is stored as indicator and image as itemImg.
     */
    public ImageOnlyBinding(
            @NonNull ConstraintLayout rootView, @NonNull View overlay, @NonNull ImageView image) {
        this.rootView = rootView;
        this.indicator = overlay;
        this.itemImg = image;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right, so the root cast runs before either lookup
        // and throws ClassCastException when the root is not a ConstraintLayout.
        return new ImageOnlyBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.torlanix.R.id.indicator), rootView.findViewById(com.torlanix.R.id.item_img));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
