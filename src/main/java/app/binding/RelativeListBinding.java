package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class wrapping the root view of a layout (RelativeLayout).
 */
public final class RelativeListBinding implements ViewBinding {

    /**
     * The outermost view. getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull public final RecyclerView recyclerList;

    /**
     * Keeps the list so callers can set its adapter and layout manager without looking it up by
     * ID.
     */
    public RelativeListBinding(
            @NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds a reward list layout: its root RelativeLayout with recycler_list. */
    @NonNull
    public static RelativeListBinding bind(@NonNull View view) {
        return new RelativeListBinding((RelativeLayout) view, view.findViewById(com.torlanix.R.id.recycler_list));
    }
}
