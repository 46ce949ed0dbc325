/*
 * Wraps a ConstraintLayout as a view binding root kept in one final field; getRoot returns that
 * view to code that inflates or attaches the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public TextsBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
