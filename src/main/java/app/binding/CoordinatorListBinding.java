/*
 * Instances come only from inflate. It inflates coordinator_list, attaches the result if asked,
 * and the private constructor then pulls the five children out of the inflated root by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;
import com.torlanix.views.TorlanixEmptyView;

/**
 * View binding of coordinator_list: a header with its title over a pull-to-refresh list, and the
 * empty state, under a CoordinatorLayout.
 */
public final class CoordinatorListBinding implements ViewBinding {
    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final View headerLayout;
    @NonNull public final TextView titleText;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TorlanixEmptyView emptyView;

    /**
     * Being private, the constructor only ever sees a freshly inflated coordinator_list root. The
     * lookups are not null-checked, so an id missing from the layout leaves its field null.
     */
    private CoordinatorListBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.headerLayout = rootView.findViewById(R.id.header_layout);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.emptyView = rootView.findViewById(R.id.empty_view);
    }

    @NonNull
    public static CoordinatorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false gives the root layout params from the
        // parent without adding it. The explicit addView then attaches it only when that is
        // requested and a parent is present.
        View root = inflater.inflate(R.layout.coordinator_list, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new CoordinatorListBinding((CoordinatorLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
