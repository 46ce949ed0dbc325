/*
 * Holds a ConstraintLayout root and two text views passed in by the caller. There is no bind or
 * inflate, so whoever builds it must find the views first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView machine1;

    @NonNull
    public final TextView machine2;

    /**
     * Stores the three references exactly as given, with no lookup and no check.
     */
    public ConstraintTwoTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView machine1,
            @NonNull TextView machine2) {
        this.rootView = rootView;
        this.machine1 = machine1;
        this.machine2 = machine2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
