/*
 * Groups a ConstraintLayout root with an empty-state view, a RecyclerView and a ProgressBar, all
 * supplied by the caller through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanix.views.TorlanixEmptyView;

public final class EmptyListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TorlanixEmptyView emptyIntroductionView;

    @NonNull
    public final RecyclerView ctRecyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * There is no bind or inflate here: the caller finds all four views and the binding only
     * stores them. getRoot returns the root unchanged.
     */
    public EmptyListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TorlanixEmptyView emptyIntroductionView,
            @NonNull RecyclerView ctRecyclerView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.emptyIntroductionView = emptyIntroductionView;
        this.ctRecyclerView = ctRecyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
