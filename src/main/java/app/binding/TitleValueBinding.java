/*
 * Holds a ConstraintLayout root with title and value TextViews. They are filled either directly
 * through the constructor or by bind, which looks up text_title and text_value.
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
public final class TitleValueBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final TextView textTitle;

    @NonNull public final TextView textValue;

    public TitleValueBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView textTitle, @NonNull TextView textValue) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    /** Binds a member_custom_info_view: the title and value text views under rootView. */
    @NonNull
    public static TitleValueBinding bind(@NonNull View rootView) {
        // The root cast runs first and fails for a root that is not a ConstraintLayout.
        // findViewById is generic, so each result is then cast to TextView at the call, and an id
        // on a view of another type throws ClassCastException.
        return new TitleValueBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.torlanix.R.id.text_title), rootView.findViewById(com.torlanix.R.id.text_value));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
