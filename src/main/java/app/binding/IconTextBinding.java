/*
 * Wraps a ConstraintLayout as the root of a view binding; the constructor keeps it in a final
 * field, and getRoot returns that same view to code that inflates or attaches the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanix.base.views.custom.IconTextView;

public final class IconTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public IconTextBinding(@NonNull ConstraintLayout rootView,
        @NonNull IconTextView iconText,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView tagText) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
