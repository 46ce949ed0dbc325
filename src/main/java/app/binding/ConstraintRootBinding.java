/*
 * Inflates the dashboard grid item layout and keeps its ConstraintLayout root together with the
 * three children found in it by id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanix.base.views.custom.IconTextView;

/**
 * Binding of a member dashboard tile: its badge, icon and title.
 */
public final class ConstraintRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView badge;

    @NonNull
    public final IconTextView icon;

    @NonNull
    public final TextView title;

        /**
         * text1 becomes badge, iconTextView becomes icon and text2 becomes title. inflate relies
         * on this order when it passes the badge, icon and title ids.
         */
        public ConstraintRootBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView text1,
            @NonNull IconTextView iconTextView,
            @NonNull TextView text2) {
        this.rootView = rootView;
        this.badge = text1;
        this.icon = iconTextView;
        this.title = text2;
    }

    @NonNull
    public static ConstraintRootBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the root take layout params from the parent.
        // It is added by hand only when asked and a parent exists, so a null parent just returns a
        // detached view.
        View root = inflater.inflate(com.torlanix.R.layout.brivanor_dashboard_grid_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ConstraintRootBinding((ConstraintLayout) root, root.findViewById(com.torlanix.R.id.brivanor_dashboard_grid_badge),
                root.findViewById(com.torlanix.R.id.brivanor_dashboard_grid_icon), root.findViewById(com.torlanix.R.id.brivanor_dashboard_grid_title));
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

}
