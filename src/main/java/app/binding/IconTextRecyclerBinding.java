/*
 * Keeps a ConstraintLayout root, an icon, a text and a RecyclerView list together as final fields.
 * The constructor is the only way to fill them, and no lookup by id happens here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanix.base.views.custom.IconTextView;

/**
 * ViewBinding class wrapping the root view of a layout (ConstraintLayout).
 */
public final class IconTextRecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final IconTextView icon;

    @NonNull public final TextView text;

    @NonNull public final RecyclerView list;

    /**
     * Stores each argument unchanged; the annotations document the non-null expectation but do not
     * enforce it when the code runs.
     */
    public IconTextRecyclerBinding(
            @NonNull ConstraintLayout rootView, @NonNull IconTextView icon, @NonNull TextView text, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
