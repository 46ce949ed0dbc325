/*
 * Same shape as RecyclerTextBinding, but the list is exposed as recyclerView. The caller supplies
 * the root, header and list, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvHeader;

    /**
     * The argument order is header then list. Both must already be found, since nothing here
     * searches the root.
     */
    public RecyclerTextBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvHeader,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
