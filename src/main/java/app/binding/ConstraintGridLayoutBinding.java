/*
 * Wraps a ConstraintLayout root with its header text and its grid, both found by plain
 * findViewById calls in bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintGridLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final TextView textView;

    /**
     * The text view comes before the grid in the parameters, the reverse of the field order, and
     * bind passes the header id first to match.
     */
    public ConstraintGridLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textView,
            @NonNull GridLayout gridLayout) {
        this.rootView = rootView;
        this.textView = textView;
        this.gridLayout = gridLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    @NonNull
    public static ConstraintGridLayoutBinding bind(@NonNull View rootView) {
        // These lookups are not null-checked, so a layout without either id yields a null field
        // instead of an exception. A view of the wrong type throws ClassCastException at this
        // call.
        return new ConstraintGridLayoutBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.torlanix.R.id.brivanor_dashboard_header), rootView.findViewById(com.torlanix.R.id.brivanor_dashboard_grid));
    }
}
