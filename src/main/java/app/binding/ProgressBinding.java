/*
 * Pairs a ConstraintLayout root with its ProgressBar in final fields set by the constructor;
 * getRoot returns the root for code that attaches the layout, while the bar is reached through its
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressBinding(@NonNull ConstraintLayout rootView,
        @NonNull ProgressBar progressBar) {
      this.rootView = rootView;
      this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
