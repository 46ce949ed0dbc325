/*
 * Holds a ConstraintLayout root with a ComposeView, a FrequentlyUsedView and a ProgressBar, so
 * code using the layout reaches them through final fields assigned once in the constructor;
 * getRoot returns the ConstraintLayout for attaching to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sidebar.FrequentlyUsedView;

public final class FrequentlyUsedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FrequentlyUsedView frequentlyUsedView;

    @NonNull
    public final ProgressBar progressBar;

    public FrequentlyUsedBinding(@NonNull ConstraintLayout rootView,
        @NonNull ComposeView composeView,
        @NonNull FrequentlyUsedView frequentlyUsedView,
        @NonNull ProgressBar progressBar) {
      this.rootView = rootView;
      this.composeView = composeView;
      this.frequentlyUsedView = frequentlyUsedView;
      this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
