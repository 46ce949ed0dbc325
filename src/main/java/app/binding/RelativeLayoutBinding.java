/*
 * Gives ViewBinding access to a RelativeLayout root; getRoot returns the same instance the
 * constructor received, which the final rootView field also exposes.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class wrapping the root view of a layout (RelativeLayout).
 */
public final class RelativeLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    public RelativeLayoutBinding(
            @NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
