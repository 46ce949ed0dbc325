/*
 * Pairs a RelativeLayout root with a RecyclerView and a TorlanixEmptyView. They are built either
 * from views the caller holds or by bind, which finds recycler_list and empty_view under the root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanix.views.TorlanixEmptyView;

/**
 * ViewBinding class wrapping the root view of a layout (RelativeLayout).
 */
public final class RelativeEmptyListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull public final RecyclerView recyclerList;

    @NonNull public final TorlanixEmptyView emptyView;

    public RelativeEmptyListBinding(
            @NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerList, @NonNull TorlanixEmptyView emptyView) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds a reward list layout: its root RelativeLayout with recycler_list and empty_view. */
    @NonNull
    public static RelativeEmptyListBinding bind(@NonNull View view) {
        // The cast of view to RelativeLayout is evaluated before either lookup and throws
        // ClassCastException for any other root type. Each lookup then searches the root and all
        // its descendants.
        return new RelativeEmptyListBinding((RelativeLayout) view, view.findViewById(com.torlanix.R.id.recycler_list), view.findViewById(com.torlanix.R.id.empty_view));
    }
}
