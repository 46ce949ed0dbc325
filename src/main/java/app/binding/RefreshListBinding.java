/*
 * Keeps a RelativeLayout root, a second RelativeLayout, an empty-content text, a RecyclerView and
 * a SwipeRefreshLayout, all handed in by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A separate RelativeLayout reference. getRoot always returns rootView, never this one.
     */
    @NonNull
    public final RelativeLayout ctRootView;

    @NonNull
    public final TextView emptyContentText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * ctRootView is the last parameter even though it is declared second, so arguments must follow
     * this parameter order.
     */
    public RefreshListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView emptyContentText,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull RelativeLayout ctRootView) {
        this.rootView = rootView;
        this.emptyContentText = emptyContentText;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.ctRootView = ctRootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
