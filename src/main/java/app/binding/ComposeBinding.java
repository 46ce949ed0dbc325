/*
 * Binds a ConstraintLayout root and the ComposeView inside it; bind looks the ComposeView up by id
 * and builds the binding, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComposeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public ComposeBinding(@NonNull ConstraintLayout rootView,
        @NonNull ComposeView composeView) {
      this.rootView = rootView;
      this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }


    /**
     * The view passed must be a ConstraintLayout or the cast throws ClassCastException;
     * findViewById returns null when the id is absent, and that null is stored as is.
     */
    @NonNull
    public static ComposeBinding bind(@NonNull View rootView) {
        return new ComposeBinding((ConstraintLayout) rootView, rootView.findViewById(com.torlanix.R.id.member_zone_loyalty_info_compose));
    }
}
