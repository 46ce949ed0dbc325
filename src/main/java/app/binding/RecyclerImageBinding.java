package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with an image and a list.
 */
public final class RecyclerImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerImageBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imageView,
        @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
