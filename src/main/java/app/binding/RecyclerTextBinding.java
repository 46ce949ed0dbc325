/*
 * Pairs a header TextView with a RecyclerView under a ConstraintLayout root. The caller supplies
 * all three views, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvHeader;

    /**
     * The header comes before the list in the parameters, the reverse of the field declarations.
     */
    public RecyclerTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvHeader,
            @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
