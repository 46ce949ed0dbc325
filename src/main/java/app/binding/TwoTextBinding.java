/*
 * Pairs a ConstraintLayout root with two TextViews in final fields set once by the constructor;
 * getRoot returns the root, and callers reach the texts through firstText and secondText directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TwoTextBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView firstText,
        @NonNull TextView secondText) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
