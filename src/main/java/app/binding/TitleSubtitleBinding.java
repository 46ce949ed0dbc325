/*
 * Keeps a ConstraintLayout root with a title TextView and a subtitle TextView as final fields set
 * once by the constructor. Nothing here looks views up by id, so the caller supplies all three.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class wrapping the root view of a layout (ConstraintLayout).
 */
public final class TitleSubtitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final TextView title;

    @NonNull public final TextView subtitle;

    /**
     * Arguments land in the fields of the same name, with no check or copy.
     */
    public TitleSubtitleBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
