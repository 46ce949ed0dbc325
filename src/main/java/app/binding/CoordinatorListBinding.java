package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanix.views.TorlanixEmptyView;

/**
 * List screen with an empty state: RecyclerView, empty views and a swipe-refresh container under a
 * CoordinatorLayout.
 */
public final class CoordinatorListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView ctRecyclerView;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final TextView emptyPlaceHolderText;

    @NonNull
    public final TorlanixEmptyView emptyView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Constructor order (recycler, empty view, text, empty layout, refresh) differs from field
     * order; callers follow this order.
     */
    public CoordinatorListBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView ctRecyclerView,
            @NonNull TorlanixEmptyView emptyView,
            @NonNull TextView emptyPlaceHolderText,
            @NonNull RelativeLayout emptyLayout,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.ctRecyclerView = ctRecyclerView;
        this.emptyView = emptyView;
        this.emptyPlaceHolderText = emptyPlaceHolderText;
        this.emptyLayout = emptyLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns the CoordinatorLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
