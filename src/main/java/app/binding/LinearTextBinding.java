/*
 * Binds a ConstraintLayout root with a LinearLayout container and a title TextView; bind finds
 * both children by id and passes them, with the cast root, to the constructor, and getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    public LinearTextBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout container,
        @NonNull TextView titleText) {
      this.rootView = rootView;
      this.container = container;
      this.titleText = titleText;
    }

    /**
     * The root must be a ConstraintLayout or the cast throws; a missing id makes findViewById
     * return null, which goes into its field unchecked.
     */
    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        return new LinearTextBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.torlanix.R.id.container), rootView.findViewById(com.torlanix.R.id.title_text));
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
