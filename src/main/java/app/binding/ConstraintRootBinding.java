package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanix.base.views.custom.IconTextView;

/**
 * Exposes only the root, so callers must look up any child views themselves.
 */
public final class ConstraintRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    // Only the root view is kept; the child views are accepted but not stored.
    public ConstraintRootBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView text1,
            @NonNull IconTextView iconTextView,
            @NonNull TextView text2) {
        this.rootView = rootView;
    }

    /**
     * Returns the stored root; it is the only view this binding keeps.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
